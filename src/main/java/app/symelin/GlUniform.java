package app.symelin;

/** One uniform of a filter's program: where it sits and the value uploaded before each draw. */
public abstract class GlUniform {
    public int uniformLocation = -1;
    public Object value;

    public abstract void release();

    /** Uploads value to the program (the hook carries the name of its first user, the texture matrix). */
    public abstract void applyTextureMatrix();
}
