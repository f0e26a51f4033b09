/*
 * Shows a player's basic profile: when its view is created it inflates the info layout, finds its
 * text and image views, and fills each one from the hosting IndividualPlayerProfileActivity's sent
 * getters. It keeps no data of its own beyond view references, so it only works inside that
 * activity, and the activity's fields must already hold the player's values when the view is
 * built. Empty image, height and bio values are replaced by a default icon, "--" and "No Data".
 */
package com.live.cricket.match.AllTeamsDetails.PlayerProfile.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.cricket.match.AllTeamsDetails.PlayerProfile.IndividualPlayerProfileActivity;
import com.live.cricket.match.R;
import com.squareup.picasso.Picasso;

public class PlayerInfo extends Fragment {
    private TextView tvname, tvteam, tvname2, tvtype, tvbat, tvbowl, tvheight, tvbio;
    private ImageView playerImage;
    public static PlayerInfo newInstance(String param2) {
        PlayerInfo fragment = new PlayerInfo();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        playerImage=view.findViewById(R.id.player_profile_image);
        tvname = view.findViewById(R.id.playerName);
        tvteam = view.findViewById(R.id.playerteamName);
        tvname2 = view.findViewById(R.id.player_name_row);
        tvtype = view.findViewById(R.id.player_type);
        tvbat = view.findViewById(R.id.batting_style);
        tvbowl = view.findViewById(R.id.BowlingStyle);
        tvheight = view.findViewById(R.id.player_height);
        tvbio = view.findViewById(R.id.playerbio);

        // The image value is treated as a URL: an empty string shows the bundled team icon, and
        // anything else is handed to Picasso, which loads it asynchronously into the view.
        if (((IndividualPlayerProfileActivity)getActivity()).sentImage().isEmpty())
        {
            playerImage.setImageResource(R.drawable.ic_team);
        }
        else
        {
            Picasso.get().load(((IndividualPlayerProfileActivity)getActivity()).sentImage()).into(playerImage);
        }

        tvname.setText(((IndividualPlayerProfileActivity)getActivity()).sentName());
        tvteam.setText(((IndividualPlayerProfileActivity)getActivity()).sentTeam());

        // The name is written twice, once in the header and once in the detail row.
        tvname2.setText(((IndividualPlayerProfileActivity)getActivity()).sentName());
        tvtype.setText(((IndividualPlayerProfileActivity)getActivity()).sentType());
        tvbat.setText(((IndividualPlayerProfileActivity)getActivity()).sentBattingStyle());
        tvbowl.setText(((IndividualPlayerProfileActivity)getActivity()).sentBowlingStyle());
        // An empty height is shown as "--" rather than leaving the field blank.
        if (!((IndividualPlayerProfileActivity)getActivity()).sentHeight().isEmpty()) {
            tvheight.setText(((IndividualPlayerProfileActivity)getActivity()).sentHeight());
        }
        else {
            tvheight.setText("--");
        }
        if (!((IndividualPlayerProfileActivity)getActivity()).sentBio().isEmpty())
        {
            // The bio is treated as HTML markup and rendered through Html.fromHtml, so tags in the
            // text become formatting instead of literal characters.
            tvbio.setText(Html.fromHtml(((IndividualPlayerProfileActivity)getActivity()).sentBio()));
        }
        else {
            tvbio.setText("No Data");
        }

return view;
        }
        }
