/*
 * Wraps a private SharedPreferences file that stores and returns a user's email and name,
 * committing each write at once.
 */
package com.live.cricket.match.Chatt_Module;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

    private SharedPreferences mPreferences;

    private String PREF_NAME="MyGroupChat";

    private String KEY_EMAIL = "email";
    private String KEY_Name = "name";
    /**
     * One editor is created in the constructor and reused for every write and for clear().
     */
    private SharedPreferences.Editor editor;

    public AppPreference(Context context)
    {
        mPreferences = context.getSharedPreferences(PREF_NAME, context.MODE_PRIVATE);
        editor = mPreferences.edit();
    }

    public void setEmail(String Email)
    {
        editor.putString(KEY_EMAIL, Email);
        editor.commit();
    }
    public String getEmail()
    {
        // Returns null when no email has been stored, or after clear() has removed every key in
        // this file.
        return mPreferences.getString(KEY_EMAIL,null);
    }

    public void setName(String Name)
    {
        editor.putString(KEY_Name, Name);
        editor.commit();
    }
    public String getName()
    {
        return mPreferences.getString(KEY_Name,null);
    }

    public void clear()
    {
        editor.clear();
        editor.commit();
    }
}
