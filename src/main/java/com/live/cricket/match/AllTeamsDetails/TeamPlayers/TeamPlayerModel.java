/*
 * Holds one player's profile as strings plus the name of the team it was listed under. All
 * seventeen values come in through the constructor; the fields are private and have no setters, so
 * a model stays as built. TeamPlayerActivity passes "" for any JSON key the player object lacked,
 * and TeamPlayerAdapter reads the getters to fill a cell and to build the profile Intent.
 */
package com.live.cricket.match.AllTeamsDetails.TeamPlayers;

public class TeamPlayerModel {
    private String player_image;
    private String player_name;
    private String player_id,firstname,lastname,battingstyle,bowlingstyle,playertype,dob,testdebutdate,odidebutdate,t20debutdate,bio,didyouknow,height,aClass;
    private String teamName;

    /**
     * Parameters take the name before the image URL, the reverse of the field order above;
     * swapping the first two arguments would show the URL as the player's name and try to load the
     * name as an image.
     */
    public TeamPlayerModel(String player_name, String player_image, String player_id, String firstname, String lastname, String battingstyle, String bowlingstyle, String playertype, String dob, String testdebutdate, String odidebutdate, String t20debutdate, String bio, String didyouknow, String height, String aClass, String teamName)
    {
        this.player_name = player_name;
        this.player_image = player_image;
        this.player_id = player_id;
        this.firstname = firstname;
        this.lastname = lastname;
        this.battingstyle = battingstyle;
        this.bowlingstyle = bowlingstyle;
        this.playertype = playertype;
        this.dob = dob;
        this.testdebutdate = testdebutdate;
        this.odidebutdate = odidebutdate;
        this.t20debutdate = t20debutdate;
        this.bio = bio;
        this.didyouknow = didyouknow;
        this.height = height;
        this.aClass = aClass;
        this.teamName = teamName;
    }

    public String getPlayer_name()
    {
        return player_name;
    }

    /**
     * "" means no imageURL key was present, which makes the adapter show its placeholder.
     */
    public String getPlayer_image() { return player_image; }

    public String getPlayer_id() {
        return player_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getBattingstyle() {
        return battingstyle;
    }

    public String getBowlingstyle() {
        return bowlingstyle;
    }

    public String getPlayertype() {
        return playertype;
    }

    public String getDob() {
        return dob;
    }

    public String getTestdebutdate() {
        return testdebutdate;
    }

    public String getOdidebutdate() {
        return odidebutdate;
    }

    public String getT20debutdate() {
        return t20debutdate;
    }

    public String getBio() {
        return bio;
    }

    public String getDidyouknow() {
        return didyouknow;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Holds the value of the JSON "class" key.
     */
    public String getaClass() {
        return aClass;
    }

    /**
     * The same for every model built in one load of TeamPlayerActivity, since it comes from that
     * activity's Intent rather than from each player's JSON.
     */
    public String getTeamName() {
        return teamName;
    }
}
