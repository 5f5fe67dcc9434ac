/*
 * Holds one app's icon, display name, package name and uid together with a selection flag, as a
 * plain mutable bean with no validation or copying.
 */
package com.brisator.vpn.model;

import android.graphics.drawable.Drawable;

public class AppInfoModel {
    private Drawable drawable;
    public int id;
    private boolean isSelect;
    private String name;
    private String packgeName;

    /**
     * Boxed, so it stays null until setUid is called; unboxing getUid into an int before then
     * throws a NullPointerException.
     */
    private Integer uid;

    public AppInfoModel() {
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPackgeName() {
        return this.packgeName;
    }

    public Integer getUid() {
        return this.uid;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackgeName(String packgeName) {
        this.packgeName = packgeName;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "AppInfoModel{name='" + this.name + '\'' + ", packgeName='" + this.packgeName + '\'' + "}\n";
    }
}
