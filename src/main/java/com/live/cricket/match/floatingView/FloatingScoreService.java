/*
 * Shows a live match score in a floating overlay window that stays on screen above other apps, and
 * keeps it updated while the service runs. onCreate adds two windows through WindowManager: a
 * draggable score widget and a hidden remove target. onStartCommand reads the series and match
 * ids, then polls a match-detail JSON endpoint through Volley every 5 s and writes the parsed
 * fields into the TextViews cached in addFloatingWidgetView. A short tap expands the collapsed
 * widget, and a tap on the expanded layout collapses it again. A 600 ms press shows the remove
 * target, and dropping the widget onto it calls stopSelf, which lets onDestroy cancel polling and
 * remove both windows.
 */
package com.live.cricket.match.floatingView;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener of the expanded layout only; every other gesture is decoded by
 * the touch listener set in implementTouchListenerToFloatingWidgetView.
 */
public class  FloatingScoreService extends Service implements View.OnClickListener{

    private WindowManager mWindowManager;
    private View mFloatingWidgetView, collapsedView, expandedView, removeFloatingWidgetView, miniScoreView;
    private ImageView remove_image_view, flagTeam1, flagTeam2;
    private LinearLayout ll_progressBar;
    //X and Y coordinated when touch down or up on feature_image_view
    private int x_init_cord, y_init_cord, x_init_margin, y_init_margin;

    /**
     * Display size in pixels, refreshed in onCreate and on every configuration change; the drag
     * clamping, the remove-target bounds and the landscape correction all read it.
     */
    private Point szWindow = new Point();

    /**
     * Set by onStartCommand and by the response handlers; battingTeamScore is written in the
     * teamBatting block and read later in the same response by the commentary block.
     */
    String matchId, currentrr, requiredrr, battingTeamScore, bowlingTeamScore, SeriesId;
    private int mid = 0;
    private TextView match_status, patnership, sname, crr, score_team1,
            scnd_sname, score_team2, stricker, nonstricker, bowler_, bow_ovruns, rrr, kt, wickets, note, tv_over_summary, tv_score_team1, tv_team1_name;
    /**
     * An empty string means "no logo" to LoadTeamFlags; the values persist between polls, so a
     * logo found once stays when a later response lacks one.
     */
    private String FlagTeam1 = "", FlagTeam2 = "";
    /**
     * Over number from the commentary minus one, kept across polls and combined with the ball
     * number into "over.ball" text.
     */
    int over;
    /** Runs the 5 s polls; emptied on each start and at destroy. */
    private final Handler handler = new Handler();

    public FloatingScoreService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it runs only through start requests and
        // ends through stopSelf or stopService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY below means the system does not recreate the service with a null intent
        // after killing it, so the intent here comes from a start request.
        matchId = intent.getStringExtra("mid");
        SeriesId = intent.getStringExtra("sid");

        // Fetching once right away fills the widget without waiting for the first 5 s tick.
        new_score_board(SeriesId, matchId);

        // Refresh the score every 5 seconds
        handler.removeCallbacksAndMessages(null);
        // The first fetch runs immediately above. This runnable then reposts itself every 5000 ms
        // on the main thread. Each call to onStartCommand replaces the chain of the one before.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                new_score_board(SeriesId, matchId);
                // The chain does not wait for responses, so a request slower than 5 s can overlap
                // the next one; the later response simply overwrites the views.
                handler.postDelayed(this, 5000);
            }
        }, 5000);


        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be assigned before getWindowManagerDefaultDisplay and both add methods, which all
        // use it.
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        //Get the display size of the device
        getWindowManagerDefaultDisplay();

        // addRemoveView must run before the touch listener is attached, because the listener reads
        // remove_image_view, and addFloatingWidgetView must run before the click and touch setup,
        // which look up views inside mFloatingWidgetView.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        //Add the remove feature_image_view to the window.
        addRemoveView(layoutInflater);
        //Add the feature_image_view to the window.
        addFloatingWidgetView(layoutInflater);
        //Set the click listeners.
        implementClickListeners();
        //Drag and move feature_image_view using user's touch action.
        implementTouchListenerToFloatingWidgetView();
    }

    /*  Called when the configuration changes
     *  Useful in case user switches between Portrait and Landscape mode */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //Get the new Device's display metrics after rotation
        getWindowManagerDefaultDisplay();

        //Get the floating widget layout params
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

        // Only landscape is corrected, because the screen gets shorter there. Example: portrait
        // y=1500, widget height 300, status bar 75; after rotation szWindow.y=1080, so 1500+375 >
        // 1080 and y becomes 1080-375=705. The x offset is not clamped.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)//When device is horizontal
        {
            //ensure that the feature_image_view is always stick to the end of the screen
            if (params.y + (mFloatingWidgetView.getHeight() + getStatusBarHeight()) > szWindow.y) {
                params.y = szWindow.y - (mFloatingWidgetView.getHeight() + getStatusBarHeight());
                mWindowManager.updateViewLayout(mFloatingWidgetView, params);
            }
        }
    }

    /*  Get Window Manager default Display Pixels  */
    private void getWindowManagerDefaultDisplay() {
        // API 13 and later fill the Point through getSize; older devices read the deprecated width
        // and height getters and copy them in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
            mWindowManager.getDefaultDisplay().getSize(szWindow);
        else {
            int w = mWindowManager.getDefaultDisplay().getWidth();
            int h = mWindowManager.getDefaultDisplay().getHeight();
            szWindow.set(w, h);
        }
    }

    /*  Add Remove fixed_score_board to Window Manager  */
    private View addRemoveView(LayoutInflater inflater) {
        // Inflated with a null parent, so the window parameters built below decide its size and
        // placement.
        removeFloatingWidgetView = inflater.inflate(R.layout.remove_floating_widget_layout, null);

        WindowManager.LayoutParams params;

        // API 26 and later require TYPE_APPLICATION_OVERLAY for windows over other apps, while
        // older versions use TYPE_PHONE; both need the draw-over-other-apps permission.
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        else
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

        // TOP|LEFT gravity makes params.x and params.y absolute pixel offsets from the top-left
        // corner, which every position calculation in this class assumes.
        params.gravity = Gravity.TOP | Gravity.LEFT;

        //Initially the Removing Widget View is not visible, so set visibility to GONE
        removeFloatingWidgetView.setVisibility(View.GONE);
        // Kept in a field because the touch listener resizes this image while a drag hovers over
        // the target.
        remove_image_view = removeFloatingWidgetView.findViewById(R.id.remove_img);

        //Add the removing fixed_score_board view to window
        mWindowManager.addView(removeFloatingWidgetView, params);
        return remove_image_view;
    }

    /*  Add Floating Widget View to Window Manager  */
    private void addFloatingWidgetView(LayoutInflater inflater) {
        //Inflate the layout for feature_image_view above all other views
        mFloatingWidgetView = inflater.inflate(R.layout.layout_floating_widget, null);

        WindowManager.LayoutParams params;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        else
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

        //Specify the fixed_score_board position
        params.gravity = Gravity.TOP | Gravity.LEFT;        //Initially view will be added to top-left corner

        // Starting offset in pixels from the top-left corner; later moves only change these fields
        // and call updateViewLayout.
        params.x = 0;
        params.y = 100;

        //Add the view to the window
        mWindowManager.addView(mFloatingWidgetView, params);

        //Find the collapsed/expanded containers and the score views

        collapsedView = mFloatingWidgetView.findViewById(R.id.layoutCollapsed);
        // These references are looked up once here; every poll writes into them, so they must
        // exist before the first response arrives, which onCreate running before onStartCommand
        // ensures.
        expandedView = mFloatingWidgetView.findViewById(R.id.layoutExpanded);
        ll_progressBar = mFloatingWidgetView.findViewById(R.id.ll_progressBar);
        miniScoreView = mFloatingWidgetView.findViewById(R.id.layout_miniscore);
        flagTeam1 = mFloatingWidgetView.findViewById(R.id.iv_flag_team1);
        flagTeam2 = mFloatingWidgetView.findViewById(R.id.iv_flag_team2);

        tv_team1_name = mFloatingWidgetView.findViewById(R.id.tv_team1_name);
        tv_score_team1 = mFloatingWidgetView.findViewById(R.id.tv_score_team1);


        crr = mFloatingWidgetView.findViewById(R.id.crr);
        rrr = mFloatingWidgetView.findViewById(R.id.rrr);
        wickets = mFloatingWidgetView.findViewById(R.id.wickets);
        match_status = mFloatingWidgetView.findViewById(R.id.match_status);


        sname = mFloatingWidgetView.findViewById(R.id.team_name);
        score_team1 = mFloatingWidgetView.findViewById(R.id.team_fast_1);
        scnd_sname = mFloatingWidgetView.findViewById(R.id.team2_name);
        score_team2 = mFloatingWidgetView.findViewById(R.id.team_fast_2);
        stricker = mFloatingWidgetView.findViewById(R.id.striker);
        nonstricker = mFloatingWidgetView.findViewById(R.id.nonstriker);
        bowler_ = mFloatingWidgetView.findViewById(R.id.bowler);
        bow_ovruns = mFloatingWidgetView.findViewById(R.id.overs_runs);
        kt = mFloatingWidgetView.findViewById(R.id.match_kt);
        tv_over_summary = mFloatingWidgetView.findViewById(R.id.tv_over_summary);

    }

    /*  Implement Touch Listener to Floating Widget Root View  */
    private void implementTouchListenerToFloatingWidgetView() {
        // The anonymous listener's fields live for the service's lifetime and carry state from
        // ACTION_DOWN through MOVE to UP within each gesture.
        mFloatingWidgetView.findViewById(R.id.relativeLayoutParent).setOnTouchListener(new View.OnTouchListener() {
            private float initialTouchX, initialTouchY;
            private int initialX, initialY;
            // time_start is stamped on DOWN and compared on UP to tell a tap from a slow press.
            long time_start = 0, time_end = 0;
            boolean isLongClick = false, inBounded = false;
            int remove_img_width = 0, remove_img_height = 0;

            // The runnable runs on the main thread 600 ms after DOWN unless UP cancels it first.
            // When it fires, it shows the remove target and turns on the hit-testing in
            // ACTION_MOVE.
            Handler handler_longClick = new Handler();
            Runnable runnable_longClick = new Runnable() {
                @Override
                public void run() {
                    isLongClick = true;
                    removeFloatingWidgetView.setVisibility(View.VISIBLE);
                    onFloatingWidgetLongClick();
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Get Floating Widget view params
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

                //Get the touch location
                int x_cord = (int) event.getRawX();
                // Raw coordinates are screen-based, so they stay steady even though the widget
                // window itself moves under the finger.
                int y_cord = (int) event.getRawY();

                int y_cord_Destination;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time_start = System.currentTimeMillis();
                        // Posted on every DOWN and removed on UP, so only a press held at least
                        // 600 ms becomes a long click.
                        handler_longClick.postDelayed(runnable_longClick, 600);

                        // The normal size of the remove image is saved so it can be restored after
                        // the hover enlargement.
                        remove_img_width = remove_image_view.getLayoutParams().width;
                        remove_img_height = remove_image_view.getLayoutParams().height;

                        x_init_cord = x_cord;
                        y_init_cord = y_cord;

                        //remember the initial position.
                        initialX = layoutParams.x;
                        initialY = layoutParams.y;

                        //Get the touch location
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();

                        // y_init_margin is the window's y at DOWN; ACTION_UP adds the finger's
                        // vertical travel to it before clamping.
                        x_init_margin = layoutParams.x;
                        y_init_margin = layoutParams.y;

                        return true;
                    case MotionEvent.ACTION_UP:
                        // Hiding the target, restoring its size and cancelling the pending long
                        // press here means a quick tap never shows the remove view.
                        isLongClick = false;
                        removeFloatingWidgetView.setVisibility(View.GONE);
                        remove_image_view.getLayoutParams().height = remove_img_height;
                        remove_image_view.getLayoutParams().width = remove_img_width;
                        handler_longClick.removeCallbacks(runnable_longClick);

                        //If user drag and drop the feature_image_view into bottom center then feature_image_view will be removed
                        if (inBounded) {
                            stopSelf();
                            inBounded = false;
                            break;
                        }

                        //Get the difference between initial coordinate and current coordinate
                        int x_diff = x_cord - x_init_cord;
                        int y_diff = y_cord - y_init_cord;

                        //The check for x_diff <10 && y_diff< 10 because sometime elements moves a little while clicking.
                        //So that is click event.
                        if (Math.abs(x_diff) < 10 && Math.abs(y_diff) < 10) {
                            time_end = System.currentTimeMillis();
                            long diff = time_end - time_start;
                            if (diff < 300) {
                                //Also check the difference between start time and end time should be less than 300ms
                                onFloatingWidgetClick();
                            }
                        }

                        // Example: y_init_margin 100 and y_diff -150 gives -50, clamped to 0. With
                        // szWindow.y 1920, widget height 300 and bar 75, a destination of 1700
                        // fails 1700+375 <= 1920 and becomes 1545.
                        y_cord_Destination = y_init_margin + y_diff;
                        int barHeight = getStatusBarHeight();
                        if (y_cord_Destination < 0) {
                            y_cord_Destination = 0;
                        } else if (y_cord_Destination + (mFloatingWidgetView.getHeight() + barHeight) > szWindow.y) {
                            y_cord_Destination = szWindow.y - (mFloatingWidgetView.getHeight() + barHeight);
                        }

                        layoutParams.y = y_cord_Destination;

                        inBounded = false;

                        //Move the widget sideways by the dragged distance; y keeps its clamped value.
                        layoutParams.x = initialX + (int) (event.getRawX() - initialTouchX);

                        //Update the layout with new X & Y coordinate
                        mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isLongClick) {
                            // Example: szWindow.x 1080 and remove width 150 give a band from 315
                            // to 765; with height 150 and szWindow.y 1920, the finger must be at y
                            // >= 1695. The finger position is tested, not the widget's bounds.
                            int x_bound_left = szWindow.x / 2 - (int) (remove_img_width * 1.5);
                            int x_bound_right = szWindow.x / 2 + (int) (remove_img_width * 1.5);
                            int y_bound_top = szWindow.y - (int) (remove_img_height * 1.5);

                            //If Floating Widget Views gets inside the remove_image_view then enlarge the remove_image_view
                            if ((x_cord >= x_bound_left && x_cord <= x_bound_right) && y_cord >= y_bound_top) {
                                inBounded = true;

                                //Set the position of the feature_image_view to the center horizontally of remove_image_view,
                                int x_cord_remove = (int) ((szWindow.x - (remove_img_height * 1.5)) / 2);
                                //And vertically according to the height of remove_image_view and height of status bar
                                int y_cord_remove = (int) (szWindow.y - ((remove_img_width * 1.5) + getStatusBarHeight()));

                                //Now resize the remove_image_view
                                if (remove_image_view.getLayoutParams().height == remove_img_height) {
                                    remove_image_view.getLayoutParams().height = (int) (remove_img_height * 1.5);
                                    remove_image_view.getLayoutParams().width = (int) (remove_img_width * 1.5);

                                    WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) removeFloatingWidgetView.getLayoutParams();
                                    param_remove.x = x_cord_remove;
                                    param_remove.y = y_cord_remove;

                                    mWindowManager.updateViewLayout(removeFloatingWidgetView, param_remove);
                                }

                                // Centres the widget over the remove window using half the
                                // absolute size difference, so it snaps there instead of following
                                // the finger.
                                layoutParams.x = x_cord_remove + Math.abs(removeFloatingWidgetView.getWidth() - mFloatingWidgetView.getWidth()) / 2;
                                layoutParams.y = y_cord_remove + Math.abs(removeFloatingWidgetView.getHeight() - mFloatingWidgetView.getHeight()) / 2;

                                //Update the layout with new X & Y coordinate
                                mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                                break;
                            } else {
                                //If Floating Widget Views get out of the remove_image_view then restore the size of remove_image_view
                                inBounded = false;
                                // Leaving the target restores the saved size, so entering again
                                // passes the height check above and enlarges it anew.
                                remove_image_view.getLayoutParams().height = remove_img_height;
                                remove_image_view.getLayoutParams().width = remove_img_width;


                            }
                        }

                        // Plain drag: new position = window position at DOWN + finger travel.
                        // Example: initialX 0 and finger moving from 200 to 350 gives x=150.
                        layoutParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                        layoutParams.y = initialY + (int) (event.getRawY() - initialTouchY);

                        //Update the layout with new X & Y coordinate
                        mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                        return true;
                }
                return false;
            }
        });
    }

    /*  on Floating Widget Long Click, place the remove view at the bottom center   */
    private void onFloatingWidgetLongClick() {
        //Get remove Floating View params and update it
        WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) removeFloatingWidgetView.getLayoutParams();
        // Centres the target horizontally above the status-bar margin. Example: szWindow
        // 1080x1920, target 200x200 and bar 75 give x=440 and y=1645.
        int x_cord = (szWindow.x - removeFloatingWidgetView.getWidth()) / 2;
        int y_cord = szWindow.y - (removeFloatingWidgetView.getHeight() + getStatusBarHeight());

        param_remove.x = x_cord;
        param_remove.y = y_cord;

        mWindowManager.updateViewLayout(removeFloatingWidgetView, param_remove);
    }

    /*  Implement Click Event Listeners */
    private void implementClickListeners() {
        //Handle click event of the expanded layout
        mFloatingWidgetView.findViewById(R.id.layoutExpanded).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the expanded layout is registered, so this is the single case; collapsing shows the
        // compact view again.
        switch (v.getId()) {
            case R.id.layoutExpanded:
                //Collapse the widget
                collapsedView.setVisibility(View.VISIBLE);
                expandedView.setVisibility(View.GONE);
                break;
        }
    }

    /*  on Floating Widget Click, expand the widget if it is collapsed   */
    private void onFloatingWidgetClick() {
        //Check is Floating Widget Expanded or Not.
        if (isViewCollapsed()) {
            collapsedView.setVisibility(View.GONE);
            expandedView.setVisibility(View.VISIBLE);
        }
    }

    private int getStatusBarHeight() {
        // A fixed 25 dp estimate rather than a value read from the system. Example: density 2.625
        // gives 65.625, rounded up to 66 px.
        return (int) Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the poll chain first stops new fetches from being scheduled while the windows
        // are removed.
        handler.removeCallbacksAndMessages(null);
        // Each window is removed only if it was created, because WindowManager rejects removing a
        // view it does not hold.
        if (mFloatingWidgetView != null) mWindowManager.removeView(mFloatingWidgetView);
        if (removeFloatingWidgetView != null)
            mWindowManager.removeView(removeFloatingWidgetView);
    }

    /*  return true if the Floating Widget is Collapsed.    */
    private boolean isViewCollapsed() {
        // A missing root view counts as collapsed; otherwise the visibility of the collapsed
        // container decides.
        return mFloatingWidgetView == null || mFloatingWidgetView.findViewById(R.id.layoutCollapsed).getVisibility() == View.VISIBLE;
    }

    //  get Score Board .
    public void score_board() {

        // The mini-commentary URL is built from the mid field.
        String url = "http://mapps.cricbuzz.com/cbzios/match/" + mid + "/mini-commentary";

        // Volley delivers both listeners on the main thread, so the handlers may update the views
        // directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // The progress bar is swapped for the score area once a response
                            // arrives, before parsing, so a parse failure still hides the spinner.
                            ll_progressBar.setVisibility(View.GONE);
                            miniScoreView.setVisibility(View.VISIBLE);

                            JSONObject firstLayer = new JSONObject(response);
                            // getString throws JSONException when a key is missing, which skips
                            // every later update in this response. Optional keys are checked with
                            // has() first.
                            String _crr = firstLayer.getString("crr");
                            crr.setText(_crr);
                            if (firstLayer.has("rrr")) {
                                String _rrr = firstLayer.getString("rrr");
                                rrr.setText(_rrr);
                            }
                            String _prtshp = firstLayer.getString("prtshp");
                            patnership.setText(_prtshp);
                            if (firstLayer.has("last_wkt_name")) {
                                String _last_wkt_name = firstLayer.getString("last_wkt_name");
                                String _last_wkt_score = firstLayer.getString("last_wkt_score");
                                kt.setText("Last wicket " + _last_wkt_name + " " + _last_wkt_score);
                            }

                            JSONObject header = firstLayer.getJSONObject("header");
                            String _match_status = header.getString("status");
                            match_status.setText(_match_status);


                            //  Batting team 1 .
                            if (firstLayer.has("bat_team")) {

                                JSONObject batTeam = firstLayer.getJSONObject("bat_team");
                                if (batTeam.has("innings")) {

                                    JSONArray innings = batTeam.getJSONArray("innings");

                                    //team1
                                    String team1Name = batTeam.getString("name");
                                    sname.setText(team1Name);
                                    tv_team1_name.setText(team1Name);

                                    // Only the first innings entry is shown. Example: score 145,
                                    // wkts 3 and overs 18.2 render as "145/3(18.2)".
                                    JSONObject inning = innings.getJSONObject(0);
                                    String score = inning.getString("score");
                                    String wkt = inning.getString("wkts");
                                    String over = inning.getString("overs");
                                    score_team1.setText(score + "/" + wkt + "(" + over + ")");
                                    tv_score_team1.setText(score + "/" + wkt + "(" + over + ")");

                                }

                            }

                            //  Bowling team .
                            if (firstLayer.has("bow_team")) {

                                JSONObject bow_team = firstLayer.getJSONObject("bow_team");
                                String team2Name = bow_team.getString("name");
                                scnd_sname.setText(team2Name + ": ");

                                if (bow_team.has("innings")) {

                                    JSONArray innings = bow_team.getJSONArray("innings");
                                    // isNull(0) is true for an empty array and for a null first
                                    // element, so getJSONObject(0) is skipped in both cases.
                                    if (!innings.isNull(0)) {

                                        JSONObject inning = innings.getJSONObject(0);
                                        if (inning.has("score")) {

                                            String score = inning.getString("score");
                                            String wkt = inning.getString("wkts");
                                            String over = inning.getString("overs");
                                            score_team2.setText(score + "/" + wkt + "(" + over + ")");

                                        }

                                    }

                                }

                            }


                            //batsmans
                            if (firstLayer.has("batsman")) {

                                JSONArray batsmans = firstLayer.getJSONArray("batsman");

                                for (int i = 0; i < batsmans.length(); i++) {
                                    JSONObject batsman = batsmans.getJSONObject(i);

                                    // A strike value of "1" marks the striker. Every other entry
                                    // writes the non-striker line, so with more than two entries
                                    // the last one wins.
                                    if (batsman.getString("strike").equals("1")) {
                                        String btstricker = batsman.getString("name");
                                        String btstricker_runs = batsman.getString("r");
                                        String btstricker_balls = batsman.getString("b");

                                        stricker.setText(btstricker + "* " + btstricker_runs + "(" + btstricker_balls + ")");

                                    } else {
                                        String btnonstricker = batsman.getString("name");
                                        String btnonstricker_run = batsman.getString("r");
                                        String btnonstricker_balls = batsman.getString("b");
                                        nonstricker.setText(btnonstricker + " " + btnonstricker_run + "(" + btnonstricker_balls + ")");

                                    }
                                }
                            }

                            //  Bowlers .
                            if (firstLayer.has("bowler")) {

                                JSONArray bowlers = firstLayer.getJSONArray("bowler");
                                // Only the first bowler in the array is shown.
                                JSONObject bowler = bowlers.getJSONObject(0);
                                String bowlerName = bowler.getString("name");
                                String bowlerOvers = bowler.getString("o");
                                String bowlerRuns = bowler.getString("r");
                                String bowlerWickets = bowler.getString("w");

                                bowler_.setText(bowlerName);
                                bow_ovruns.setText(bowlerRuns + "(" + bowlerOvers + ")");
                                wickets.setText(bowlerWickets);

                            }

                            //  Over Summary .
                            if (firstLayer.has("comm_lines")) {

                                JSONArray commLines = firstLayer.getJSONArray("comm_lines");
                                JSONObject commLine = commLines.getJSONObject(0);
                                StringBuilder sb = new StringBuilder();
                                // Each element gets three leading spaces. Example: ["1","4","W"]
                                // becomes "   1   4   W".
                                JSONArray overSummary = commLine.getJSONArray("o_summary");
                                for (int i = 0; i < overSummary.length(); i++) {
                                    sb.append("   ");
                                    sb.append(overSummary.get(i));
                                }
                                tv_over_summary.setText(sb.toString());
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every branch is empty, so a failed request leaves the previous values on screen.
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
            }
        });

        // Queued through ApplicationController under the tag "string_req".
        ApplicationController.getInstance().addToRequestQueue(stringRequest, "string_req");
    }

    //  Cricket
    public void new_score_board(String seriesId, String matchId) {

        // The detail URL is built from the series and match ids passed in from onStartCommand.
        String url = "http://origin-apinew.cricket.com.au/matches/" + seriesId + "/" + matchId + "/detail";


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            ll_progressBar.setVisibility(View.GONE);
                            miniScoreView.setVisibility(View.VISIBLE);

                            JSONObject detail = new JSONObject(response);
                            // Meta
                            JSONObject meta = detail.getJSONObject("meta");
                            // getString turns a JSON boolean into "true" or "false", so the string
                            // comparison works for both boolean and string values.
                            String hasCommentary = meta.getString("hasCommentary");
                            if (hasCommentary.equals("true")) {

                                //  crr
                                if (meta.has("currentRunRate")) {
                                    // A missing rate is shown as "0.0" rather than leaving the
                                    // earlier text.
                                    currentrr = meta.getString("currentRunRate");
                                } else
                                    currentrr = "0.0";

                                //  rrr
                                if (meta.has("requiredRunRate")) {
                                    requiredrr = meta.getString("requiredRunRate");
                                } else
                                    requiredrr = "0.0";

                                crr.setText(currentrr);
                                rrr.setText(requiredrr);

                            }


                            //  Match Detail .
                            if (detail.has("matchDetail")) {
                                JSONObject matchDetail = detail.getJSONObject("matchDetail");
                                //  Batting Team .
                                if (matchDetail.has("teamBatting")) {

                                    JSONObject teamBattingobj = matchDetail.getJSONObject("teamBatting");
                                    // The raw batting score is kept in the field so the commentary
                                    // block below can split it with the over and ball.
                                    battingTeamScore = teamBattingobj.getString("score");
                                    String name = teamBattingobj.getString("shortName");
                                    sname.setText(name + ": ");
                                    tv_team1_name.setText(name);
                                }

                                //  Bowling Team .
                                if (matchDetail.has("teamBowling")) {
                                    JSONObject bowlingTeam = matchDetail.getJSONObject("teamBowling");
                                    bowlingTeamScore = bowlingTeam.getString("score");
                                    String shortName = bowlingTeam.getString("shortName");
                                    scnd_sname.setText(shortName + ": ");
                                    // The score arrives as wickets-dash-runs. Example: "3-145"
                                    // splits into "3" and "145" and shows "145/3". Without a dash,
                                    // score_team2 keeps its old text.
                                    if (bowlingTeamScore.contains("-")) {
                                        String[] splitter = bowlingTeamScore.split("-");
                                        String wick1 = splitter[0];
                                        String score1 = splitter[1];
                                        score_team2.setText(score1 + "/" + wick1);
                                    }
                                }

                                //  Batsmans .
                                if (matchDetail.has("currentBatters")) {
                                    JSONArray batsman = matchDetail.getJSONArray("currentBatters");
                                    for (int i = 0; i < batsman.length(); i++) {

                                        JSONObject currentBatter = batsman.getJSONObject(i);
                                        // isFacing "true" marks the striker, shown with " * "; any
                                        // other value goes to the non-striker line.
                                        String strike = currentBatter.getString("isFacing");
                                        String strikeRate = currentBatter.getString("strikeRate");
                                        if (strike.equals("true")) {
                                            String btstricker = currentBatter.getString("name");
                                            String btstricker_runs = currentBatter.getString("runs");
                                            String btstricker_balls = currentBatter.getString("ballsFaced");
                                            stricker.setText(btstricker + " * " + btstricker_runs + " (" + btstricker_balls + ")");

                                        } else {
                                            String btnonstricker = currentBatter.getString("name");
                                            String btnonstricker_run = currentBatter.getString("runs");
                                            String btnonstricker_balls = currentBatter.getString("ballsFaced");
                                            nonstricker.setText(btnonstricker + " " + btnonstricker_run + " (" + btnonstricker_balls + ")");
                                        }
                                    }
                                }

                                //  Bowler .
                                if (matchDetail.has("bowler")) {
                                    JSONObject bowler = matchDetail.getJSONObject("bowler");

                                    String bowlerName = bowler.getString("name");
                                    String bowlerWickets = bowler.getString("wickets");
                                    String bowlerRuns = bowler.getString("runsAgainst");
                                    String bowlerOvers = bowler.getString("bowlerOver");

                                    bowler_.setText(bowlerName);
                                    bow_ovruns.setText(bowlerRuns + " (" + bowlerOvers + ")");
                                    // Example: 2 wickets show as "2 (W)".
                                    wickets.setText(bowlerWickets + " (W)");
                                }


                                //  Country Flags .
                                if (matchDetail.has("matchSummary")) {
                                    // Home and away logos are kept from earlier polls when
                                    // missing, then loaded on every poll that contains
                                    // matchSummary.
                                    JSONObject matchSummary = matchDetail.getJSONObject("matchSummary");
                                    if (matchSummary.has("homeTeam")) {
                                        JSONObject homeTeam = matchSummary.getJSONObject("homeTeam");
                                        if (homeTeam.has("logoUrl"))
                                            FlagTeam1 = homeTeam.getString("logoUrl");
                                    }
                                    if (matchSummary.has("awayTeam")) {

                                        JSONObject awayTeam = matchSummary.getJSONObject("awayTeam");
                                        if (awayTeam.has("logoUrl"))
                                            FlagTeam2 = awayTeam.getString("logoUrl");
                                    }

                                    LoadTeamFlags(FlagTeam1, FlagTeam2);

                                }
                            }


                            //  Commentary .
                            if (detail.has("commentary")) {

                                JSONObject commentary = detail.getJSONObject("commentary");
                                JSONArray innings = commentary.getJSONArray("innings");
                                // Both loops stop after index 0, so only the first innings entry
                                // and its first over are read.
                                for (int i = 0; i < 1; i++) {

                                    JSONObject innings1 = innings.getJSONObject(i);

                                    if (innings1.has("overs")) {

                                        JSONArray overs = innings1.getJSONArray("overs");

                                        for (int j = 0; j < 1; j++) {

                                            JSONObject overs1 = overs.getJSONObject(j);

                                            if (overs1.has("number")) {

                                                String overn = overs1.getString("number");
                                                // Example: number "18" becomes 17, so balls show as
                                                // 17.x. A non-numeric value throws
                                                // NumberFormatException, which the catch Exception
                                                // below absorbs.
                                                over = Integer.parseInt(overn);
                                                over--;
                                            }

                                            if (overs1.has("balls")) {

                                                JSONArray balls = overs1.getJSONArray("balls");

                                                // The loop walks from the last ball to the first,
                                                // and each pass overwrites the same text, so element
                                                // 0 decides what stays. Example: ball numbers
                                                // [4,3,2,1] end at "17.4".
                                                for (int k = balls.length() - 1; k >= 0; k--) {

                                                    JSONObject ball = balls.getJSONObject(k);

                                                    if (ball.has("ballNumber")) {
                                                        int ballNum = ball.getInt("ballNumber");

                                                        // Example: "3-145" with over 17 and ball 4 shows
                                                        // "145/3 (17.4)"; a score without a dash shows as
                                                        // "145 (17.4)".
                                                        if (battingTeamScore.contains("-")) {
                                                            String[] splitter = battingTeamScore.split("-");
                                                            String wick = splitter[0];
                                                            String score = splitter[1];
                                                            String overAndBall = (over + "." + ballNum);
                                                            score_team1.setText(score + "/" + wick + " (" + overAndBall + ")");
                                                            tv_score_team1.setText(score + "/" + wick + " (" + overAndBall + ")");

                                                        } else {
                                                            String overAndBall = (over + "." + ballNum);
                                                            score_team1.setText(battingTeamScore + " (" + overAndBall + ")");
                                                            tv_score_team1.setText(battingTeamScore + " (" + overAndBall + ")");
                                                        }
                                                    }

                                                }
                                            }

                                        }

                                    }
                                }

                            }

                        } catch (Exception e) {
                            // Catching Exception covers JSON, parse and index failures; a throw
                            // skips the remaining updates for this response, and the next poll
                            // tries again.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        ApplicationController.getInstance().addToRequestQueue(stringRequest, "string_req");
    }

    //Load team flags .
    public void LoadTeamFlags(String linkT1, String linkT2) {

        // An empty URL shows the placeholder drawable; otherwise Picasso loads the image into the
        // ImageView asynchronously.
        if (linkT1.equals("")) {
            flagTeam1.setImageResource(R.drawable.ic_action_name);
        } else
            Picasso.get().load(linkT1).into(flagTeam1);

        if (linkT2.equals("")) {
            flagTeam2.setImageResource(R.drawable.ic_action_name);
        } else
            Picasso.get().load(linkT2).into(flagTeam2);


    }
}
