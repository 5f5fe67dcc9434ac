/*
 * Carries one update-check result as six public mutable fields, filled field by field after the
 * empty constructor or all at once through the full one.
 */
package com.brisator.vpn.bean;

public class UpdateVersionBean {

    public String ver;
    public String info;
    public String link;
    public String exinfo;
    public String plink;
    public boolean force_update;

    public UpdateVersionBean() {
    }

    public UpdateVersionBean(String ver, String info, String link, String exinfo, String plink, boolean force_update) {
        this.ver = ver;
        this.info = info;
        this.link = link;
        this.exinfo = exinfo;
        this.plink = plink;
        this.force_update = force_update;
    }

    /**
     * Wraps each string field in single quotes and prints null ones as null; force_update is left
     * unquoted.
     */
    @Override
    public String toString() {
        return "UpdateVersionBean{" +
                "ver='" + ver + '\'' +
                ", info='" + info + '\'' +
                ", link='" + link + '\'' +
                ", exinfo='" + exinfo + '\'' +
                ", plink='" + plink + '\'' +
                ", force_update=" + force_update +
                '}';
    }
}
