package app.dialog;

public final class EmptyAction implements xg.a_2 {
    @Override
    public final void run() throws Exception {
    }
}
