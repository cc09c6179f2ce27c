/*
 * Opens home on its game tab as a signed-in visitor, finds the GameCenterFragment among home's
 * fragments and waits until its web view has loaded the lobby address, which is the server's
 * control URL plus game/lobby. It then calls the fragment's gameCenterHandler the way the lobby
 * page does, builds the game screen from the intent home starts, and checks that this screen loads
 * the game's page. Both screens are destroyed at the end, and the visitor is signed out after the
 * test.
 */
package com.galtavik.happy.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.module.home.NewHomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.api.ApiServer;
import start.TestScreens;

/**
 * Opening a game: home's game tab loads the lobby page from the address the server lists
 * (game_lobby), and a game the lobby starts (through the page's GameCenter bridge) opens the game
 * screen on the game's page.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    @BeforeClass
    public static void servers() throws Exception {
        TestScreens.serversKeepingChat();
    }

    @After
    public void signOut() {
        TestScreens.signOut();
        // read the client's details again now, under this test's app: the sign-out's own request
        // would otherwise read them on a worker thread after the app is gone and keep that empty read
        ClientInfoCache.get().getFileMD5();
    }

    @Test
    public void theGameTabLoadsTheLobbyAndALobbyGameOpensTheGameScreen() throws Exception {
        // a device that granted them: home asks for them at its start once an earlier start explained
        // them (a setting kept for the process), and the test would take that request for the game's start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent home = TestScreens.signInAsVisitor("game-device");
        // first_tab_index 2 opens home directly on the game tab instead of the default one.
        ActivityController<NewHomeActivity> homeScreen = Robolectric.buildActivity(NewHomeActivity.class, home.putExtra("first_tab_index", 2)).setup();
        Activity activity = homeScreen.get();
        GameCenterFragment lobby = null;
        // Keeps the last GameCenterFragment in the fragment manager; lobby stays null if there is
        // none.
        for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            lobby = page instanceof GameCenterFragment ? (GameCenterFragment) page : lobby;
        }
        // The API server's base address; both the lobby path and the game path are appended to it.
        String base = System.getProperty(ApiServer.CONTROL_URL_PROPERTY);
        // A final copy of lobby, so the lambda below can read it.
        GameCenterFragment center = lobby;
        // waitFor keeps polling until the web view reports a loaded URL, because the lobby address
        // only arrives in the server's reply.
        assertEquals(base + "game/lobby", TestScreens.waitFor(() -> shadowOf(center.binding.webView).getLastLoadedUrl()));

        // the lobby page's Ludo button
        center.gameCenterHandler.startGame(base + "game/ludo", true, "Ludo", true, "ludo");
        // The intent home started for the game, taken once it appears.
        Intent game = TestScreens.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MiGameActivity.class.getName(), game.getComponent().getClassName());
        // The started intent is built into a real game screen, which must stay open and load the
        // address passed to startGame.
        ActivityController<MiGameActivity> gameScreen = Robolectric.buildActivity(MiGameActivity.class, game).setup();
        assertFalse(gameScreen.get().isFinishing());
        assertEquals(base + "game/ludo", shadowOf(gameScreen.get().binding.webView).getLastLoadedUrl());
        gameScreen.destroy();   // both drop their session listeners
        homeScreen.destroy();
    }
}
