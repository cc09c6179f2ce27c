package app.dalranex;

/** The game screen as the in-game bridge (MiDalraNex) holds it; MiGameActivity implements it. */
public interface GameActivityHost {
}
