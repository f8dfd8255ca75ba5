/*
 * Maps a remote file path to a local path under the external Download directory.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.os.Environment;

public class Version {

	/**
	 * 根据文件路径获取到文件保存路径
	 *
	 * @param filePath 文件完整路径
	 * @return filePath 文件保存路径
	 */
	public static String getSaveFilePath(String filePath) {
		// Keeps only the text after the last "/"; a path with no slash is used whole.
		String tempName = filePath.substring(filePath.lastIndexOf("/") + 1,
				filePath.length());
		return Environment.getExternalStorageDirectory() + "/Download/"
				+ tempName;
	}
}
