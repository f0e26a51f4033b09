/*
 * Loads news articles for one match and shows them in a list. The request URL is built from the
 * static common.Sid and common.Mid values at the moment the view is created, so they must be set
 * before this fragment shows. Each response clears recyclerViewItem and the article counter,
 * refills both with CricketNewsModel rows carrying dates reformatted by common.formatdate, closes
 * the spinner and attaches a new adapter. Unlike the schedule lists, parse and network errors are
 * only logged and close the spinner without any message to the user.
 */
package com.live.cricket.match.MatchesSchedule.Fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.Common.common;
import com.live.cricket.match.CricketLatestNews.CricketNewsAdapterWithAds;
import com.live.cricket.match.CricketLatestNews.CricketNewsModel;
import com.live.cricket.match.R;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchNewsFragment extends Fragment {

    private RecyclerView news_recycler;
    private List<CricketNewsModel> list=new ArrayList<>();
    private RequestQueue requestQueue;
    private AlertDialog dialog;
    private CricketNewsAdapterWithAds adapter;
    /**
     * Scratch strings overwritten for each article; the model is built from their values at that
     * moment.
     */
    String imageUrl="";
    String newsId="";
    String author_name="";
    String title="";
    String publish_date="";
    String urlLink="";
    String url="http://origin-apinew.cricket.com.au/news?limit=15&lastId=ddc8ee5cc5c845a680f2cfc0be6b8a4a";
    /**
     * Number of articles added to recyclerViewItem. It is reset with the list at each response.
     */
    private int NumberOfItemsInList;
    public static final int NUMBER_OF_ADS = 1;
    /**
     * Created with the fragment rather than in onCreateView; each response replaces its rows.
     */
    private List<Object> recyclerViewItem=new ArrayList<>();


    public static MatchNewsFragment newInstance(String param1, String param2) {
        MatchNewsFragment fragment = new MatchNewsFragment();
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

        View rootView= inflater.inflate(R.layout.fragment_news, container, false);
        dialog = new SpotsDialog.Builder()
                .setContext(rootView.getContext())
                .setTheme(R.style.Custom)
                .build();
        dialog.show();
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        // Queues the request and returns; the rows are filled in by the callback later.
        GetNews(rootView);
        recyclerViewItem.addAll(list);
        return rootView;
    }

    private void InitializeRecyclerView(View view) {
        // The adapter receives the live list plus the article count set by the latest response.
        adapter=new CricketNewsAdapterWithAds(getContext(),recyclerViewItem,NumberOfItemsInList);
        news_recycler=view.findViewById(R.id.news_recycler);
        news_recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        news_recycler.setHasFixedSize(true);
        news_recycler.setAdapter(adapter);
    }

    private void GetNews(final View view) {

        // Read when the view is created; if common.Sid or common.Mid changes later, this fragment
        // still shows the earlier match's news.
        String urlNews="http://origin-apinew.cricket.com.au/news?seriesId="+common.Sid+"&matchId="+common.Mid;

        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, urlNews, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Read before clearing, so a response without newsArticles throws here
                            // and leaves the previous rows and count untouched.
                            JSONArray jsonArray=response.getJSONArray("newsArticles");
                            // List and counter are reset together, so the count always equals the
                            // articles added by this response.
                            recyclerViewItem.clear();
                            NumberOfItemsInList=0;
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject=jsonArray.getJSONObject(i);

                                // Each key is required; a missing one throws, stops the loop and
                                // skips InitializeRecyclerView, so partial results stay hidden.
                                title=jsonObject.getString("title");

                                newsId=jsonObject.getString("id");

                                author_name=jsonObject.getString("author");

                                imageUrl=jsonObject.getString("image");

                                urlLink=jsonObject.getString("url");

                                publish_date=jsonObject.getString("publishDate");

                                // Replaces the raw publishDate with the text from
                                // common.formatdate before the model is built.
                                publish_date=common.formatdate(publish_date);

                                recyclerViewItem.add(new CricketNewsModel(newsId,title, author_name,imageUrl, urlLink,publish_date));
                                NumberOfItemsInList=NumberOfItemsInList+1;
                            }
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Attached only after all articles are parsed, giving the adapter the
                            // final list and count.
                            InitializeRecyclerView(view);

                        } catch (JSONException e) {
                            // Only logs and closes the spinner; no toast is shown, so the list
                            // simply stays empty.
                            e.printStackTrace();
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are logged the same way, with no message shown to the
                        // user.
                        error.printStackTrace();
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                });
        requestQueue.add(jsonObjectRequest);
    }

}
