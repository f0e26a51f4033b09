/*
 * Plain data holder for one team row: display name, logo URL, numeric id and two extra strings,
 * each with a getter and setter. The adapter shows the name and logo and sends the id when a row
 * is tapped.
 */
package com.live.cricket.match.AllTeamsDetails;

/**
 * Holds one team row. logoUrl holds a logo image URL that Picasso loads, not a resource id.
 */
public class TeamsNameModel {
    String Teamname;
    String logoUrl;
    int id_team;
    String aid, aName;

    /**
     * The constructor takes aName before aid, the reverse of the order in which the fields are
     * declared.
     */
    public TeamsNameModel(String teamname, String logoUrl, int id_team, String aName, String aid) {
        Teamname = teamname;
        this.logoUrl = logoUrl;
        this.id_team=id_team;
        this.aName=aName;
        this.aid=aid;
    }

    public String getTeamname() {
        return Teamname;
    }

    public void setTeamname(String teamname) {
        Teamname = teamname;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getId_team() {
        return id_team;
    }

    public void setId_team(int id_team) {
        this.id_team = id_team;
    }

    public String getaName() {
        return aName;
    }

    public void setaName(String aName) {
        this.aName = aName;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
