/*
 * Binds a list of chat messages to RecyclerView rows, laying each one out as an outgoing or
 * incoming bubble. A message counts as outgoing when its sender string equals the name stored in
 * AppPreference; every other message, and all of them when no name is stored, is shown as
 * incoming. The list is held by reference, so updateList swaps it and removeItem changes the
 * caller's list in place.
 */
package com.live.cricket.match.Chatt_Module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.live.cricket.match.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    private List<Message> userMessagesList;

    private AppPreference myPreferences;
    private FirebaseAuth mAuth;

    public MessageAdapter(List<Message> userMessagesList, Context context) {
        this.userMessagesList = userMessagesList;
        myPreferences = new AppPreference(context);
    }

    /**
     * Each row holds both bubble cards; binding shows one and hides the other.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView sender_name;
        TextView receiver_name;
        TextView senderMessageText;
        TextView receiverMessageText;
        TextView sender_time,receiver_time;

        CardView cvSender, cvReceiver;


        public MessageViewHolder(View view) {
            super(view);

            senderMessageText = view.findViewById(R.id.sender_messsage_text);
            receiverMessageText = view.findViewById(R.id.receiver_message_text);
            sender_name  = view.findViewById(R.id.sender_name);
            receiver_name  = view.findViewById(R.id.receiver_name);
            sender_time  = view.findViewById(R.id.sender_time);
            receiver_time  = view.findViewById(R.id.receiver_time);
            cvSender = view.findViewById(R.id.cv_sender);
            cvReceiver = view.findViewById(R.id.cv_receiver);

        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_message_layout, parent, false);
        mAuth = FirebaseAuth.getInstance();

        return new MessageViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {


        // Read on every bind, so a name saved after the adapter was built takes effect as rows
        // rebind.
        String myName = myPreferences.getName();
        Message message = userMessagesList.get(position);

        String sender = message.getSender();
        String text = message.getMessage();
        String time = message.getTime();

        // Both branches below set the visibility of both cards, so a recycled row never keeps the
        // previous message's layout; the hidden card is INVISIBLE and still takes up its space.
        holder.cvReceiver.setVisibility(View.GONE);
        holder.cvSender.setVisibility(View.GONE);
        // Exact, case-sensitive match: a sender of "A" and a stored name of "a" count as different
        // people.
        if(myName !=null && myName.equals(sender)) {
            holder.cvReceiver.setVisibility(View.INVISIBLE);
            holder.cvSender.setVisibility(View.VISIBLE);


            holder.sender_name.setText(sender);
            holder.senderMessageText.setText(text);
            holder.sender_time.setText(time);

        }else
            {
                holder.cvSender.setVisibility(View.INVISIBLE);
                holder.cvReceiver.setVisibility(View.VISIBLE);

                holder.receiver_name.setText(sender);
                holder.receiverMessageText.setText(text);
                holder.receiver_time.setText(time);

        }

    }


    @Override
    public int getItemCount() {
        return userMessagesList.size();
    }

    public void updateList(List<Message> newlist) {
        // Refreshes only when the size differs or some new item is missing from the current list,
        // judged by Message's equals: with current [a, b], a new [b, a] causes no refresh, while
        // [a, c] does.
        if(newlist.size() != userMessagesList.size() || !userMessagesList.containsAll(newlist)){
            userMessagesList = newlist;
            notifyDataSetChanged();
        }

    }

    public void removeItem(int position) {
        // Removes from the shared list and animates just that row; an out-of-range position throws
        // IndexOutOfBoundsException.
        userMessagesList.remove(position);
        notifyItemRemoved(position);
    }
    public Message getItem(int position) {
        return userMessagesList.get(position);
    }
}
