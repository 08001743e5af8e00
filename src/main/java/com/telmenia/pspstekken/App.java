/*
 * Holds process-wide data: fixed label arrays, a list of package names, and a favorites list. The
 * favorites list is read from private SharedPreferences when the application starts and written
 * back by saveFavorite. Favorites are stored as one comma-joined string under the key "map" in the
 * "MyVariables" file, and loadFavorite splits on commas to rebuild the list, so an entry that
 * contains a comma comes back as two entries. isOnline asks the system connectivity service about
 * the active network.
 */
package com.telmenia.pspstekken;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class App extends Application {

    public static int showAt = 1;
    public String[] listContent = new String[]{"Multiplayer","Character","New Heroes",
    "Add Character","Edit Name","Tips Game","Download New Version","Select Costume","Free Skin","Skill and speed"};
    public List<String> listFavorite = new ArrayList<>();

    public String[] listOther = new String[]{"Aneka Resep Buah","Cara Memakai Jilbab","Resep Aneka Sambal","Resep Kolak Pisang"
            ,"Resep Kue Nastar","Resep Pizza","Resep Soto"};

    public String[] listPackage = new String[]{"com.facebook.katana","com.gtarcade.lod",
            "com.nway.powerrangerslegacywars","com.deemedyainc.dx",
            "com.fingersoft.hcr2","com.playrix.fishdomdd.gplay","com.google.android.youtube"};

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once per process before any activity, so listFavorite is
        // already filled when screens read it.
        listFavorite = loadFavorite();
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and that counts as
        // offline; a link that is still connecting counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void saveFavorite(String favorites) {
        Log.e("save", favorites);
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE).edit();
        editor.remove("map").commit();
        editor.putString("map", favorites);
        editor.commit();
    }

    public List<String> loadFavorite(){
        List<String> favorites = new ArrayList<>();
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
        // The null default tells "never saved" apart from a saved value. With nothing stored, the
        // empty list created above is returned. For example, "a,b" becomes [a, b], and it is
        // wrapped in an ArrayList so callers can add or remove, which the fixed-size Arrays.asList
        // view would not allow.
        String map = prefs.getString("map", null);
        if (map != null){
            favorites = new ArrayList<>(Arrays.asList(map.split(",")));
        }
        return favorites;
    }
}
