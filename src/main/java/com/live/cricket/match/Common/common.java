/*
 * Keeps app-wide state in public static fields, so every screen that uses it reads and overwrites
 * the same values for the life of the process, and offers two helpers that reformat date strings
 * for display. A value placed here by one screen stays until something replaces it; the String
 * fields start as empty strings and the two int counters start at 0. Both helpers build fresh
 * SimpleDateFormat objects on each call, so no formatter instance is shared between threads.
 */
package com.live.cricket.match.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class common {
    public static int totalWicket;
    public static int totalRuns;

    public static String PlayerId = "";
    /**
     * Distinct from PlayerType below, since Java names are case-sensitive; setting one does not
     * change the other, and the same holds for PlayerName and Playername.
     */
    public static String playerType = "";
    public static String PlayerImage = "";
    public static String PlayerName = "";
    public static String PlayerBio = "";
    public static String PlayerLogo ="";
    public static String PlayerBat = "";
    public static String PlayerBowl = "";
    public static String PlayerHeight = "";

    public static  String PlayerId2 = "";
    public static  String Mid = "";
    public static String imageUrl = "";
    public static String namePlayer = "";
    public static String countryLogo = "";
    public static String strikeRate = "";
    public static String runs = "";
    public static String sixes = "";
    public static String fours = "";
    public static String balls = "";
    public static String teamName = "";
    public static String seriesName = "";


    public static String fowOfOrderPartnerShip ="";
    public static String fowOfOrderNext ="";
    public static String fowOfOrderDismiss ="";


    public static String bowlername = "";
    public static String bowlerovers = "";
    public static String bowlerecon = "";
    public static String bowlerruns = "";
    public static String bowlerwicket = "";
    public static String bowlerPic = "";
    public static String PlayerType = "";
    public static String Playername = "";

    public static String gender = "";
    public static String type = "";
    public static String teamId = "";
    public static String howOut = "";
    public static String linearPartnership = "";
    public static  String linearNextPlayer ="";

    public static String partnerfirstlogo ="";
    public static String partnerfirstOver ="";
    public static String partnerfirst  ="";

    public static String partnerfirstruns ="";
    public static String partnerfirstSR = "";

    public static String partnersecondlogo ="";
    public static String partnersecondOvers ="";
    public static String partnersecond = "";
    public static String partnersecondruns ="";
    public static String partnersecondSR = "";

    public static String nextPlayerName ="";
    public static String nextPlayerTeam ="";
    public static String nextPlayerImage ="";



    public static String Sid = "";
    public static String HomeTeam = "";
    public static String AwayTeam = "";
    public static String Homeid = "";
    public static String Awayid = "";

    /**
     * Has 16 entries: index 0 is empty and indexes 1 to 15 hold team image addresses, so any index
     * outside 0 to 15 throws ArrayIndexOutOfBoundsException.
     */
    public static String[] ImageUrl = {
            "",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/Australia.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/England.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/India.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/New%20Zealand.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/Pakistan.ashx",
            "https://upload.wikimedia.org/wikipedia/commons/thumb/a/af/Flag_of_South_Africa.svg/125px-Flag_of_South_Africa.svg.png",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/Sri%20Lanka.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/West%20Indies.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/Zimbabwe.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/Bangladesh.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/Canada.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/Kenya.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/ScotLand.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/United%20Arab%20Emirates.ashx",
            "https://www.cricket.com.au/-/media/Logos/Teams/International/Afghanistan.ashx"
    };

    /**
     * Turns month/day/year text into day, abbreviated month and year, so month 03 and day 15 come
     * out as 15 Mar followed by the year under an English default locale; unparseable text returns
     * null. Parsing is lenient by default, so a month of 13 rolls over into January of the
     * following year instead of failing.
     */
    public static String formatdate2(String inputDate){
        SimpleDateFormat incomingFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat outgoingFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            return outgoingFormat.format(incomingFormat.parse(inputDate));
        }catch (ParseException e)
        {
            return null;
        }

    }

    public static String formatdate(String inputDate){
        // The trailing Z is quoted and matched as a plain letter, so the time is read in the
        // device's default zone and printed in that same zone; a late-evening time like 23:30
        // therefore keeps its written calendar day rather than shifting to a local date.
        SimpleDateFormat incomingFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat outgoingFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            return outgoingFormat.format(incomingFormat.parse(inputDate));
        }catch (ParseException e)
        {
            return null;
        }

    }
}
