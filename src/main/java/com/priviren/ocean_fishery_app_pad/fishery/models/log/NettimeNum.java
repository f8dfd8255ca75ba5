package com.priviren.ocean_fishery_app_pad.fishery.models.log;

/** A haul tab of the net-time pager: its label and whether it is the one shown. */
public class NettimeNum {
    private String name;
    private boolean select;

    public NettimeNum(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
