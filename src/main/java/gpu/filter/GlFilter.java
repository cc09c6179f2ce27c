/*
 * Wraps one shader program and its input textures. The constructor only builds the vertex and
 * texture-coordinate buffers. init compiles and links on the GL thread and lets subclasses add
 * uniforms in onInit. draw binds a target, binds the inputs and draws a four-vertex strip; after
 * drawing into a frame buffer, it feeds that buffer to each next pass, which draws into a pooled
 * buffer of the same size. release frees the program and uniforms, so a later init rebuilds them.
 */
package gpu.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.symelin.GlUniform;
import app.symelin.TextureUtils;
import app.symelin.Uniform;

import gles.FrameBuffer;
import gles.FrameBufferPool;
import gles.TextureBase;
import gles.ViewPort;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One pass of the camera's filter chain: a GL program that draws its input textures (slot 0 is
 * inputImageTexture, slot n inputImageTexture(n+1)) over a full quad onto a frame buffer or a
 * rectangle of the window. A pass with next passes hands them its output in the slot given.
 * Without shaders of its own it copies its input.
 */
public class GlFilter {
    public static final String VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}\n";
    public static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    public String name;
    public boolean enabled = true;
    public String vertexShader;
    public String fragmentShader;
    public int programHandle;
    public boolean initialized;
    public int outputWidth;
    public int outputHeight;
    /**
     * Insertion order, so uniforms are walked in the order they were added.
     */
    public final Map<String, GlUniform> uniforms = new LinkedHashMap<>();
    /**
     * Maps each following pass to the input slot in which it receives this pass's output.
     */
    public final Map<GlFilter, Integer> nextPasses = new LinkedHashMap<>();
    /**
     * Slots 0 to 3; a larger slot makes setInputTexture throw.
     */
    public final TextureBase[] inputs = new TextureBase[4];
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;

    public GlFilter() {
        this(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        prepare();
    }

    /** Reads the camera's external OES texture instead of a 2D one. */
    public void useOesTexture() {
        // Call before init, since init compiles this text. Only the exact text "sampler2D
        // inputImageTexture;" matches, so a declaration of inputImageTexture2 stays 2D. The
        // extension line goes first because GLSL ES requires #extension before other code.
        fragmentShader = "#extension GL_OES_EGL_image_external : require\n"
                + fragmentShader.replace("sampler2D inputImageTexture;", "samplerExternalOES inputImageTexture;");
    }

    /** Sets the full quad and the upright texture coordinates (no GL needed). */
    public void prepare() {
        vertexBuffer = floatBuffer(TextureUtils.vertexCoords);
        textureBuffer = floatBuffer(TextureUtils.textureCoords);
    }

    /** Compiles the program on the GL thread, once, and its passes after it. */
    public void init() {
        // The guard makes repeat calls cheap; the next passes are still visited, and each one
        // guards itself.
        if (!initialized) {
            int vertex = TextureUtils.loadShader(GLES20.GL_VERTEX_SHADER, vertexShader);
            int fragment = TextureUtils.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
            programHandle = GLES20.glCreateProgram();
            GLES20.glAttachShader(programHandle, vertex);
            GLES20.glAttachShader(programHandle, fragment);
            GLES20.glLinkProgram(programHandle);
            // onInit runs after linking because addUniform reads programHandle, which is 0 until
            // this point.
            onInit();
            initialized = true;
        }
        for (GlFilter pass : nextPasses.keySet()) {
            pass.init();
        }
    }

    /** Looks up the uniforms; subclasses add theirs after calling this. */
    public void onInit() {
    }

    public void release() {
        for (GlUniform uniform : uniforms.values()) {
            uniform.release();
        }
        // Cleared so that the next init's onInit binds fresh uniforms to the new program.
        uniforms.clear();
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }
        initialized = false;
        for (GlFilter pass : nextPasses.keySet()) {
            pass.release();
        }
    }

    public void addUniform(String name, Uniform.UniformType type) {
        // The handle is read now, so this works only once the program exists, that is, in or after
        // onInit.
        uniforms.put(name, new Uniform(programHandle, name, type));
    }

    public void addUniform(String name, Uniform.UniformType type, float value) {
        addUniform(name, type);
        setUniformValue(value, name);
    }

    /** Sets the value a uniform uploads at the next draw; unknown names are ignored. */
    public void setUniformValue(Object value, String name) {
        GlUniform uniform = uniforms.get(name);
        if (uniform != null) {
            uniform.value = value;
        }
    }

    public void setInputTexture(int slot, TextureBase texture) {
        inputs[slot] = texture;
    }

    public void setVertexBuffer(FloatBuffer buffer) {
        vertexBuffer = buffer;
    }

    public void setTextureCoords(FloatBuffer buffer) {
        textureBuffer = buffer;
    }

    /** Draws into the buffer, then runs the next passes on it. */
    public void draw(FrameBuffer target) {
        target.bind();
        render(target.width, target.height);
        for (Map.Entry<GlFilter, Integer> pass : nextPasses.entrySet()) {
            // Every pass drawn at this size gets the same pooled buffer. The slot stored in
            // nextPasses decides which input of the pass receives this target.
            FrameBuffer next = FrameBufferPool.getInstance().obtain(target.width, target.height);
            pass.getKey().setInputTexture(pass.getValue(), target);
            pass.getKey().draw(next);
        }
    }

    /** Draws onto the window surface, inside the rectangle. */
    public void draw(ViewPort target) {
        // Next passes are not run for a window target.
        target.bind();
        render(target.width, target.height);
    }

    private void render(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glUseProgram(programHandle);
        for (GlUniform uniform : uniforms.values()) {
            uniform.applyTextureMatrix();
        }
        for (int i = 0; i < inputs.length; i++) {
            if (inputs[i] != null) {
                inputs[i].bind(i);
                // Slot 0 binds inputImageTexture, slot 1 inputImageTexture2, slot 3
                // inputImageTexture4.
                int location = GLES20.glGetUniformLocation(programHandle,
                        i == 0 ? "inputImageTexture" : "inputImageTexture" + (i + 1));
                GLES20.glUniform1i(location, i);
            }
        }
        int position = GLES20.glGetAttribLocation(programHandle, "position");
        int coordinate = GLES20.glGetAttribLocation(programHandle, "inputTextureCoordinate");
        // glVertexAttribPointer reads from the buffer's current position, so both buffers are
        // rewound.
        vertexBuffer.position(0);
        textureBuffer.position(0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        // Four vertices drawn as a triangle strip cover the quad with two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        // glBindTexture acts on the active unit, which here is the unit of the highest filled
        // slot.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    public static FloatBuffer floatBuffer(float[] values) {
        // Direct and in native byte order, as GL needs for client-side arrays, at four bytes per
        // float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
