/*
 * Shows one cricket match's summary. onCreateView inflates the layout and binds views, partly
 * inline and partly through initViews. It shows a spinner, queues a GET for the match detail JSON,
 * then fills the dismissal, partnership, next-player and bowler panels straight from static values
 * held in common. When the response arrives, its listener reads meta and matchDetail, uses the
 * match status to pick which panels show, fills the header, report card, umpire and date views,
 * and closes the spinner. initViews must run before JsonFetchData because it sets requestQueue,
 * which JsonFetchData adds the request to.
 */
package com.live.cricket.match.ScheduleDetails.Fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.Common.common;
import com.live.cricket.match.CricketLatestNews.IndividualNewsItemDetail;
import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.IndividualMatchDetailsActivity;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * The fields fall into three groups: views bound in onCreateView and initViews, strings the
 * response listener fills and then displays, and the dialog and queue that onCreateView shares
 * with the request callbacks.
 */
public class MatchSummaryFragment extends Fragment {

    private TextView tvSeriesTitle, tvseriesName, reportTitle, tvReferee, tvToss, reportDate, seriesTitle, tvDate, tvVenue, tvRunrate, tvSummary, tvUmpire, tvTVUmpire;
    ImageView imageDis, playerImage, countryLogo, nextPlayerImage, partner1Logo, partner2Logo, imageHomeLogo, imageAwayLogo, imageShieldLogo, imageBowler;
    private TextView tvhomescore, tvhomeOver, tvhomeTeamName, tvawayScore, tvawayOver, tvawayTeamName, tvmatchsummaryText;
    TextView tvWicketRuns, tvfours, tvsixes, tvstrikeRate, tvrunsdismis, tvballs, tvHowOut, tvplayerName, tvruns, tvwicket, tvEcon, tvBowlerName, tvOvers, tvName, tvPartner1overs, tvNextPlayer, tvTeam, tvPartner1, tvPartner1runs, tvPartner1SR, tvPartner2, tvPartners2Overs, tvPartner2runs, tvPartner2SR;
    LinearLayout linearLastDismis,linearBowling, linearManMatch, linearNextPlayer, linearPartnership, linearDismis;
    /**
     * These hold response values between parsing and display; awayteamLogo alone starts as an
     * empty string, and the rest stay null until the listener assigns them.
     */
    String hometeamLogo, sheildImage, homeOver, matchSummaryText, homeScore, awayteamName, awayOVer, awayScore, awayteamLogo = "", name, hometeamName;
    private String stumpire = "", stTvUpmire = "", streferee = "";
    private String currentDay = "", date, toss, stSecondUmpire = "", matchName, venueName;
    private ImageView reportImage;
    private ImageView broad1, broad2;
    private JSONObject matchList;
    private String reportTilteString, currentRunRate;
    /**
     * reportUrlString starts empty, so a tap on the report image before the response arrives does
     * nothing, because the click handler tests for the empty string.
     */
    private String reportUrlString = "", reportImageString;
    private String seriesDateString;
    private String stbroad1, stbroad2;
    /**
     * Built and shown in onCreateView, then dismissed by the success listener, its catch block or
     * the error listener, so it stays up until the request ends one way or another.
     */
    private AlertDialog dialog;
    /**
     * Shared queue taken from ApplicationController in initViews; it has to be set before
     * JsonFetchData calls add on it.
     */
    RequestQueue requestQueue;

    /**
     * Builds the fragment with an empty argument Bundle; which match it loads is decided later by
     * the static seriesId and matchId on IndividualMatchDetailsActivity when the request URL is
     * built.
     */
    public static MatchSummaryFragment newInstance(String first, String second) {
        MatchSummaryFragment fragment = new MatchSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views bound below belong to the player panels; the others are bound in initViews,
        // which has to finish before the code below touches tvPartner2, linearLastDismis or the
        // bowler views.
        View v = inflater.inflate(R.layout.new_summary, container, false);
        imageDis = v.findViewById(R.id.marmakae);
        tvplayerName = v.findViewById(R.id.playerName);
        tvruns = v.findViewById(R.id.runs);
        tvwicket = v.findViewById(R.id.wicket);
        countryLogo = v.findViewById(R.id.imageViewCountry);
        playerImage = v.findViewById(R.id.cImView);
        tvrunsdismis = v.findViewById(R.id.tvRuns);
        tvballs = v.findViewById(R.id.tvBalls);
        tvsixes = v.findViewById(R.id.tvSixes);
        tvstrikeRate = v.findViewById(R.id.tvStrikeRate);
        tvfours = v.findViewById(R.id.tvFours);
        tvHowOut = v.findViewById(R.id.tvHowOut);
        tvName = v.findViewById(R.id.tvPlayerName);
        tvNextPlayer = v.findViewById(R.id.tvPlayerNameNext);
        tvTeam = v.findViewById(R.id.tvPlayerTeam);
        nextPlayerImage = v.findViewById(R.id.tvNextPlayerImage);
        tvPartner1 = v.findViewById(R.id.textView9);
        tvPartner1overs = v.findViewById(R.id.textView3);
        tvPartner1runs = v.findViewById(R.id.textView18);
        tvPartner1SR = v.findViewById(R.id.textView15);
        partner1Logo = v.findViewById(R.id.player_one);


        // Besides binding views, initViews fetches requestQueue, so this call must come before
        // JsonFetchData.
        initViews(v);

        // The spinner uses the inflated view's context and is shown before the request is queued,
        // so it covers the whole wait for the response.
        dialog = new SpotsDialog.Builder().setContext(v.getContext())
                .setTheme(R.style.Custom).build();
        dialog.show();

        // This only queues the request; its listener runs after this method has returned the view,
        // so the assignments below fill the panels from common first.
        JsonFetchData(v);

        // Opens the article screen only once a report url has been parsed; reportUrlString is
        // reset to empty whenever the wrap article or its url is absent, so taps do nothing in
        // those cases.
        reportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!reportUrlString.equals("")) {
                    Intent intent = new Intent(view.getContext(), IndividualNewsItemDetail.class);
                    intent.putExtra("url", reportUrlString);
                    view.getContext().startActivity(intent);
                }
            }
        });



        // The next-player, partnership, dismissal and bowler panels read static fields in common,
        // not this fragment's response, so they show whatever was stored there before this view
        // was created.
        tvNextPlayer.setText(common.nextPlayerName);
        tvTeam.setText(common.nextPlayerTeam);

        // Each image load is guarded by an empty check, so an empty url leaves the image view as
        // inflated instead of handing Picasso an empty path, which Picasso rejects.
        if (!common.imageUrl.equals("")) {
            Picasso.get().load("" + common.imageUrl)
                    .into(imageDis);
        }

        if (!common.partnerfirstlogo.equals("")){
            Picasso.get().load(common.partnerfirstlogo).into(partner1Logo);
        }

        if (!common.partnersecondlogo.equals("")){
            Picasso.get().load(common.partnersecondlogo).into(partner2Logo);
        }


        if (!common.nextPlayerImage.equals("")) {
            Picasso.get().load(common.nextPlayerImage)
                    .into(nextPlayerImage);
        }

        // This only applies until the response arrives. A LIVE or INPROGRESS status makes
        // linearLastDismis visible again.
        if (common.partnerfirst.equals("")) {
            linearLastDismis.setVisibility(View.GONE);
        }
        // Partnership text is set even when the panel was just hidden, so it is already filled if
        // the LIVE or INPROGRESS branch makes it visible later.
        tvPartner1.setText(common.partnerfirst);
        tvPartner1overs.setText(common.partnerfirstOver);
        tvPartner1runs.setText(common.partnerfirstruns);
        tvPartner1SR.setText(common.partnerfirstSR);

        tvPartner2.setText(common.partnersecond);
        tvPartners2Overs.setText(common.partnersecondOvers);
        tvPartner2runs.setText(common.partnersecondruns);
        tvPartner2SR.setText(common.partnersecondSR);


        tvName.setText(common.Playername);
        tvballs.setText(common.balls);
        tvstrikeRate.setText(common.strikeRate);
        tvrunsdismis.setText(common.runs);
        tvfours.setText(common.fours);
        tvsixes.setText(common.sixes);
        tvHowOut.setText(common.howOut);


        tvplayerName.setText(common.namePlayer);
        // String.valueOf is used so that a numeric value is shown as text rather than being read
        // as a resource id; for example a total of 45 shows as "45".
        tvruns.setText(String.valueOf(common.totalRuns));
        tvwicket.setText(String.valueOf(common.totalWicket));

        if (!common.PlayerLogo.equals("")) {
            Picasso.get().load(common.PlayerLogo)
                    .into(playerImage);
        }

        // Only an exact string match hides these two panels; any other value, including an empty
        // string, leaves them visible.
        if (common.linearPartnership.equals("10")) {
            linearPartnership.setVisibility(View.GONE);
        }
        if (common.linearNextPlayer.equals("9")) {
            linearNextPlayer.setVisibility(View.GONE);
        }
        // An empty dismissed-player name in common hides the whole dismissal panel.
        if (common.Playername.equals("")) {
            linearDismis.setVisibility(View.GONE);
        }

        tvBowlerName.setText(common.bowlername);
        tvOvers.setText(common.bowlerovers);
        // Shown as wickets, a dash, then runs: bowlerwicket "2" and bowlerruns "35" give "2-35".
        tvWicketRuns.setText(common.bowlerwicket + "-" + (common.bowlerruns));
        // The economy gets a fixed prefix, so bowlerecon "4.50" shows as "ECON 4.50".
        tvEcon.setText("ECON " + common.bowlerecon);

        if (!common.bowlerPic.equals("")) {
            Picasso.get().load(common.bowlerPic).into(imageBowler);
        }

        return v;
    }


    /**
     * Binds the header, report card, umpire, second-partner and bowler views and the panel
     * containers, and takes the shared Volley queue; onCreateView uses these bindings right after
     * this returns.
     */
    private void initViews(View v) {
        // Get a RequestQueue
        requestQueue = ApplicationController.getInstance().getRequestQueue();

        tvmatchsummaryText = v.findViewById(R.id.tvCurrentMacthState);
        tvhomeOver = v.findViewById(R.id.homeOvers);
        tvhomescore = v.findViewById(R.id.homeScore);
        imageHomeLogo = v.findViewById(R.id.homeTeamLogo);
        tvhomeTeamName = v.findViewById(R.id.homeTeamName);
        tvawayOver = v.findViewById(R.id.awayOvers);
        tvawayScore = v.findViewById(R.id.awayScore);
        imageAwayLogo = v.findViewById(R.id.awayTeamLogo);
        tvawayTeamName = v.findViewById(R.id.awayTeamName);
        imageShieldLogo = v.findViewById(R.id.shieldImage);
        tvSeriesTitle = v.findViewById(R.id.seriesTitle);
        tvseriesName = v.findViewById(R.id.seriesName);

        reportImage = v.findViewById(R.id.match_report_image);
        reportTitle = v.findViewById(R.id.report_title);
        seriesTitle = v.findViewById(R.id.series_title);
        reportDate = v.findViewById(R.id.series_date);
        tvDate = v.findViewById(R.id.date);
        tvVenue = v.findViewById(R.id.venue);
        tvToss = v.findViewById(R.id.toss);
        tvRunrate = v.findViewById(R.id.ranRate);
        tvSummary = v.findViewById(R.id.summary);
        tvUmpire = v.findViewById(R.id.umpires);
        tvTVUmpire = v.findViewById(R.id.tv_umpires);
        tvReferee = v.findViewById(R.id.matchReferee);

        broad1 = v.findViewById(R.id.broad1);
        broad2 = v.findViewById(R.id.broad2);

        tvPartner2 = v.findViewById(R.id.textView10);
        tvPartners2Overs = v.findViewById(R.id.textView5);
        tvPartner2runs = v.findViewById(R.id.textView20);
        tvPartner2SR = v.findViewById(R.id.textView16);
        partner2Logo = v.findViewById(R.id.player_two);

        linearManMatch = v.findViewById(R.id.linearManMatch);
        linearLastDismis = v.findViewById(R.id.linearlastDismis);

        linearDismis = v.findViewById(R.id.linearDismis);
        linearNextPlayer = v.findViewById(R.id.linearNextPlayer);
        linearPartnership = v.findViewById(R.id.linearPartnership);
        linearBowling = v.findViewById(R.id.linearBowling);

        tvBowlerName = v.findViewById(R.id.tvBowlerName);
        tvEcon = v.findViewById(R.id.tvEcon);
        tvOvers = v.findViewById(R.id.tvOvers);
        tvWicketRuns = v.findViewById(R.id.tvWicketRuns);
        imageBowler = v.findViewById(R.id.tvBowlerImage);
    }

    private void JsonFetchData(final View v) {
        // The path joins the activity's static seriesId and matchId, so both must be set before
        // this fragment's view is created.
        String url = "http://origin-apinew.cricket.com.au/matches/" + IndividualMatchDetailsActivity.seriesId + "/"
                + IndividualMatchDetailsActivity.matchId + "/detail";
        // A null body makes this a plain GET; Volley delivers both listeners on the main thread,
        // which is why they update views directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // meta supplies run rate, match name and venue; matchName and
                            // venueName are required, so a missing key throws and skips to the
                            // catch, which only prints it and dismisses the spinner.
                            matchList = response.getJSONObject("meta");
                            // Without currentRunRate the field stays null, and TextView shows null
                            // text as empty when tvRunrate is set below.
                            if (matchList.has("currentRunRate")) {
                                currentRunRate = matchList.getString("currentRunRate");
                            }
                            matchName = matchList.getString("matchName");
                            venueName = matchList.getString("venueName");


                            if (matchList.has("currentDay")) {
                                currentDay = matchList.getString("currentDay");
                            }


                            // Without matchDetail no summary view is filled at all, but the
                            // spinner is still dismissed after this block.
                            if (response.has("matchDetail")) {
                                JSONObject matchDetail = response.getJSONObject("matchDetail");

                                // A missing toss message is shown as "-".
                                if (matchDetail.has("tossMessage")) {
                                    toss = matchDetail.getString("tossMessage");
                                }else {
                                    toss = "-";
                                }

                                // All four umpire entries and their names are required; if one is
                                // missing getJSONObject or getString throws, and no later view in
                                // this block is filled.
                                JSONObject umpiresObject = matchDetail.getJSONObject("umpires");

                                JSONObject umpireObject = umpiresObject.getJSONObject("firstUmpire");
                                stumpire = umpireObject.getString("name");

                                umpireObject = umpiresObject.getJSONObject("secondUmpire");
                                stSecondUmpire = umpireObject.getString("name");

                                umpireObject = umpiresObject.getJSONObject("thirdUmpire");
                                stTvUpmire = umpireObject.getString("name");

                                umpireObject = umpiresObject.getJSONObject("referee");
                                streferee = umpireObject.getString("name");

                                JSONObject matchSummary = matchDetail.getJSONObject("matchSummary");

                                // LIVE or INPROGRESS shows last dismissal and bowling and hides
                                // man of the match; UPCOMING hides all three; COMPLETED shows only
                                // man of the match. Any other status leaves them as onCreateView
                                // set them.
                                String status = matchSummary.getString("status");
                                if (status.equals("LIVE") || status.equals("INPROGRESS")) {
                                    linearManMatch.setVisibility(View.GONE);
                                    linearLastDismis.setVisibility(View.VISIBLE);
                                    linearBowling.setVisibility(View.VISIBLE);
                                    dialog.dismiss();
                                }else if (status.equals("UPCOMING")){
                                    linearLastDismis.setVisibility(View.GONE);
                                    linearManMatch.setVisibility(View.GONE);
                                    linearBowling.setVisibility(View.GONE);

                                }else if (status.equals("COMPLETED")){
                                    linearLastDismis.setVisibility(View.GONE);
                                    linearManMatch.setVisibility(View.VISIBLE);
                                    linearBowling.setVisibility(View.GONE);
                                }

                                // This runs after the status branch, so an empty bowler name in
                                // common hides the bowling panel even for a live match.
                                if (common.bowlername.equals("")){
                                    linearBowling.setVisibility(View.GONE);
                                }


                                // With a wrap article, the report card takes its title, image and
                                // url, each defaulting to empty, and publishDate is required. date
                                // gets the weekday form of that time, while seriesDateString ends
                                // as common.formatdate's form of it.
                                if (matchSummary.has("matchWrapArticle")) {
                                    JSONObject matchWrapArticle = matchSummary.getJSONObject("matchWrapArticle");
                                    if (matchWrapArticle.has("title")) {
                                        reportTilteString = matchWrapArticle.getString("title");
                                    } else {
                                        reportTilteString = "";
                                    }

                                    if (matchWrapArticle.has("image")) {
                                        reportImageString = matchWrapArticle.getString("image");
                                    } else {
                                        reportImageString = "";
                                    }

                                    if (matchWrapArticle.has("url")) {
                                        reportUrlString = matchWrapArticle.getString("url");
                                    } else {
                                        reportUrlString = "";
                                    }

                                    seriesDateString = matchWrapArticle.getString("publishDate");
                                    date = formatDateWithDay(seriesDateString);
                                    seriesDateString = common.formatdate(seriesDateString);
                                } else {
                                    reportTilteString = "";
                                    reportImageString = "";
                                    reportUrlString = "";


                                    String sDate = matchSummary.getString("startDateTime");
                                    String eDate = matchSummary.getString("endDateTime");
                                    String formatedDate = formatDateWithDay(sDate);
                                    String formatedEDate = formatDateWithDay(eDate);
                                    date = formatedDate + " - " + formatedEDate;
                                    sDate = common.formatdate(sDate);
                                    seriesDateString = sDate;
                                }

                                matchSummaryText = matchSummary.getString("matchSummaryText");
                                // An empty summary is replaced by a sentence built from the start
                                // and end times, each passed through common.formatdate, giving
                                // "Match will be from X to Y".
                                if (matchSummaryText.equals("")){
                                    String sDate = matchSummary.getString("startDateTime");
                                    String eDate = matchSummary.getString("endDateTime");
                                    String formatedDate = common.formatdate(sDate);
                                    String formatedEDate = common.formatdate(eDate);
                                    matchSummaryText = "Match will be from "+formatedDate+" to "+formatedEDate;
                                }
                                // Without scores, all four score and over strings are set empty,
                                // so the score views are cleared rather than given values from an
                                // earlier response.
                                if (matchSummary.has("scores")) {
                                    JSONObject scoreObject = matchSummary.getJSONObject("scores");

                                    homeOver = scoreObject.getString("homeOvers");
                                    homeScore = scoreObject.getString("homeScore");
                                    awayOVer = scoreObject.getString("awayOvers");
                                    awayScore = scoreObject.getString("awayScore");

                                } else {

                                    homeScore = "";
                                    homeOver = "";
                                    awayScore = "";
                                    awayOVer = "";
                                }



                                // series, homeTeam and awayTeam and their name and image fields
                                // are required; a missing one throws before any view below is
                                // updated.
                                JSONObject seriesObject = matchSummary.getJSONObject("series");
                                name = seriesObject.getString("name");
                                sheildImage = seriesObject.getString("shieldImageUrl");


                                JSONObject homeTeamObject = matchSummary.getJSONObject("homeTeam");
                                hometeamName = homeTeamObject.getString("name");
                                hometeamLogo = homeTeamObject.getString("logoUrl");

                                JSONObject awayTeamObject = matchSummary.getJSONObject("awayTeam");
                                awayteamName = awayTeamObject.getString("name");
                                awayteamLogo = awayTeamObject.getString("logoUrl");



                                // Picasso loads these asynchronously, so the logos can appear
                                // after the text views below are already filled.
                                Picasso.get().load(awayteamLogo)
                                        .into(imageAwayLogo);
                                Picasso.get().load(hometeamLogo)
                                        .into(imageHomeLogo);
                                Picasso.get().load(sheildImage)
                                        .into(imageShieldLogo);

                                tvawayOver.setText(awayOVer);
                                tvawayScore.setText(awayScore);
                                tvawayTeamName.setText(awayteamName);
                                tvhomeOver.setText(homeOver);
                                tvhomescore.setText(homeScore);
                                tvhomeTeamName.setText(hometeamName);
                                tvmatchsummaryText.setText(matchSummaryText);


                                tvSeriesTitle.setText(name);
                                // The header subtitle joins match and venue, so "Final" and
                                // "Central Ground" give "Final, Central Ground".
                                tvseriesName.setText(matchName + ", " + venueName);

                                seriesTitle.setText(name);
                                reportTitle.setText(reportTilteString);

                                // An empty image string falls back to the bgw drawable.
                                if (!reportImageString.equals("")) {
                                    Picasso.get().load(reportImageString)
                                            .into(reportImage);
                                } else {
                                    reportImage.setImageResource(R.drawable.bgw);
                                }
                                reportDate.setText(seriesDateString);

                                tvRunrate.setText(currentRunRate);
                                tvVenue.setText(venueName);
                                tvDate.setText(date);
                                tvSummary.setText(matchSummaryText);
                                tvToss.setText(toss);
                                // Both on-field umpires share one view, so names A and B show as
                                // "A , B".
                                tvUmpire.setText(stumpire + " , " + stSecondUmpire);
                                tvTVUmpire.setText(stTvUpmire);
                                tvReferee.setText(streferee);

                                // Loads the logo of whichever team's name contains
                                // common.countryLogo from its ninth character on, checking home
                                // first. If neither matches, countryLogo is left unchanged. A
                                // value exactly eight characters long leaves an empty suffix,
                                // which every name contains, so the home logo is chosen. A shorter
                                // value throws and lands in the catch.
                                if (hometeamName.contains(common.countryLogo.substring(8))) {
                                    Picasso.get().load(hometeamLogo).into(countryLogo);
                                } else if (awayteamName.contains(common.countryLogo.substring(8))) {

                                    Picasso.get().load(awayteamLogo)
                                            .into(countryLogo);
                                }
                            }

                            // Runs whether or not matchDetail was present, so the spinner closes
                            // on every path that does not throw.
                            dialog.dismiss();

                        } catch (Exception e) {
                            // Any exception is only printed; views already updated before the
                            // failing step keep their new content and the rest keep what they
                            // showed before.
                            e.printStackTrace();
                            dialog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure only closes the spinner and prints the error; the
                // header and report views keep their inflated content.
                dialog.dismiss();
                error.printStackTrace();
            }
        });

        // Adding to the queue starts the request asynchronously; the listeners above run once it
        // completes or fails.
        requestQueue.add(request);

    }

    /**
     * Converts an ISO-like UTC timestamp into a weekday display string in the device's zone. On a
     * device in UTC the time "14:30:00" becomes "02:30 PM", preceded by the full weekday, a
     * two-digit day and a short month name. Returns null when the text does not match the input
     * pattern.
     */
    public String formatDateWithDay(String dateString) {
        // The trailing 'Z' marks UTC, so the time is read in UTC and shown in the device's zone.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // No zone is set on targetFormat, so it formats in the device's default zone. "hh" with
        // "a" gives a 12-hour clock: 00:15 UTC on a UTC device prints "12:15 AM".
        SimpleDateFormat targetFormat = new SimpleDateFormat("EEEE dd MMM hh:mm a");

        // Both formats are created on each call, so no SimpleDateFormat instance is shared between
        // calls; these objects are not thread-safe.
        Date date = null;
        try {
            // parse(String) matches from the start of the text and ignores anything after the
            // pattern; text that does not match throws ParseException, which the catch turns into
            // null.
            date = originalFormat.parse(dateString);
            return targetFormat.format(date);
        } catch (ParseException e) {
            return null;
        }
    }

}
