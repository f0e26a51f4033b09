/*
 * Stand-in for mapzen's Speakerbox library, which is not served here: speaks text through
 * Android's TextToSpeech engine.
 */
package com.mapzen.speakerbox;

import android.app.Application;
import android.speech.tts.TextToSpeech;

/** Speaks one text at a time; a text asked for before the engine is ready is spoken once it is. */
public class Speakerbox implements TextToSpeech.OnInitListener {

    private final TextToSpeech textToSpeech;
    private boolean ready;
    private String waiting;

    public Speakerbox(Application application) {
        textToSpeech = new TextToSpeech(application, this);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready && waiting != null) {
            play(waiting);
            waiting = null;
        }
    }

    /** Speaks text now, cutting off whatever is still being spoken. */
    public void play(String text) {
        if (ready) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        } else {
            waiting = text;
        }
    }
}
