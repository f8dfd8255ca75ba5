/*
 * Dialog for entering a ship key. onCreate sets the getkeywarn layout, looks up the two buttons
 * and the text field, widens the window to 80 percent of the screen width, and attaches the
 * listener supplied by the caller to the commit button. The caller's listener therefore handles
 * reading the key and dismissing the dialog.
 */
package com.priviren.ocean_fishery_app_pad.fishery.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.priviren.ocean_fishery_app_pad.R;

public class KeyDialog extends Dialog {
	Activity context;
	private Button btnCommitKeyInput;
	private Button btncancelKeyInput;
	private EditText etshipKey;
	private View.OnClickListener clickListener;
	
	public KeyDialog(Activity context) {
		super(context);
		this.context = context;
	}
	   
	/**
	 * Only this constructor stores a click listener; after the one-argument constructor the commit
	 * button is given a null listener.
	 */
	public KeyDialog(Activity context, int theme, View.OnClickListener clickListener){
		super(context, theme);
		this.context = context;
        this.clickListener=clickListener;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getkeywarn);
		
		initView();
		initListener();
        setCancelable(true);
		
	}

	private void initView() {
		btncancelKeyInput=(Button) findViewById(R.id.btn_CancelKeyInput);
		btnCommitKeyInput=(Button) findViewById(R.id.btn_CommitKeyInput);
		etshipKey=(EditText) findViewById(R.id.et_shipKey);
		
		Window dialogWindow = this.getWindow();
	    Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用        
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Width is 80 percent of the display width, so a 1280 px wide screen gives a 1024 px
		// dialog.
		p.width = (int) (d.getWidth() * 0.8);  
		dialogWindow.setAttributes(p);  
		
	}

	private void initListener() {
		btnCommitKeyInput.setOnClickListener(clickListener);
	}
}
