/*
 * Blurs the input in two GPU passes of the same five-tap shader. The first pass samples along x,
 * and its output feeds the second pass, which samples along y. Each vertex shader places taps at
 * 0, ±1.407333 and ±3.294215 steps. The fragment shader weights them 0.204164, 0.304005 and
 * 0.093913 per side, which sum to 1.0, so brightness is kept. onInit registers the offset
 * uniforms, and updateUniforms refreshes the step size from the output size before each render.
 */
package gpu.filter;

import app.symelin.Uniform;

import params.RenderParams;

public class GaussianBlurFilter extends BeautyFilterBase {

    public final GlFilter firstPass;
    public final GlFilter secondPass;

    public GaussianBlurFilter() {
        firstPass = new GlFilter(
                "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform float texelWidthOffset;\nuniform float texelHeightOffset;\n \nvarying vec2 blurCoordinates[5];\n \nvoid main()\n{\n\tgl_Position = position;\n \n\tvec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n\tblurCoordinates[0] = inputTextureCoordinate.xy;\n\tblurCoordinates[1] = inputTextureCoordinate.xy + singleStepOffset * 1.407333;\n\tblurCoordinates[2] = inputTextureCoordinate.xy - singleStepOffset * 1.407333;\n\tblurCoordinates[3] = inputTextureCoordinate.xy + singleStepOffset * 3.294215;\n\tblurCoordinates[4] = inputTextureCoordinate.xy - singleStepOffset * 3.294215;\n}\n",
                "uniform sampler2D inputImageTexture;\nuniform highp float texelWidthOffset;\nuniform highp float texelHeightOffset;\n \nvarying highp vec2 blurCoordinates[5];\n \nvoid main()\n{\n\tlowp vec4 sum = vec4(0.0);\n\tsum += texture2D(inputImageTexture, blurCoordinates[0]) * 0.204164;\n\tsum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.304005;\n\tsum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.304005;\n\tsum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.093913;\n\tsum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.093913;\n\tgl_FragColor = sum;\n}\n");
        firstPass.name = "FirstPass";

        secondPass = new GlFilter(
                "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform float texelWidthOffset;\nuniform float texelHeightOffset;\n \nvarying vec2 blurCoordinates[5];\n \nvoid main()\n{\n\tgl_Position = position;\n \n\tvec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n\tblurCoordinates[0] = inputTextureCoordinate.xy;\n\tblurCoordinates[1] = inputTextureCoordinate.xy + singleStepOffset * 1.407333;\n\tblurCoordinates[2] = inputTextureCoordinate.xy - singleStepOffset * 1.407333;\n\tblurCoordinates[3] = inputTextureCoordinate.xy + singleStepOffset * 3.294215;\n\tblurCoordinates[4] = inputTextureCoordinate.xy - singleStepOffset * 3.294215;\n}\n",
                "uniform sampler2D inputImageTexture;\nuniform highp float texelWidthOffset;\nuniform highp float texelHeightOffset;\n \nvarying highp vec2 blurCoordinates[5];\n \nvoid main()\n{\n\tlowp vec4 sum = vec4(0.0);\n\tsum += texture2D(inputImageTexture, blurCoordinates[0]) * 0.204164;\n\tsum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.304005;\n\tsum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.304005;\n\tsum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.093913;\n\tsum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.093913;\n\tgl_FragColor = sum;\n}\n");
        secondPass.name = "SecondPass";

        // the first pass renders into the second one
        firstPass.nextPasses.put(secondPass, 0);
        // Only firstPass is added here; secondPass runs because it is registered as firstPass's
        // next pass.
        addFilters(firstPass);
    }

    @Override
    public final void onInit() {
        super.onInit();
        firstPass.addUniform("texelWidthOffset", Uniform.UniformType.FLOAT1);
        // The height offset is fixed at 0f so this pass steps only along x; the width offset gets
        // its value in updateUniforms.
        firstPass.addUniform("texelHeightOffset", Uniform.UniformType.FLOAT1, 0f);
        // The second pass is the reverse: zero width offset and a per-frame height offset, so it
        // steps only along y.
        secondPass.addUniform("texelWidthOffset", Uniform.UniformType.FLOAT1, 0f);
        secondPass.addUniform("texelHeightOffset", Uniform.UniformType.FLOAT1);
    }

    @Override
    public final void updateUniforms(RenderParams params) {
        // Scales the step into texture coordinates. With texelWidthOffset 2 and outputWidth 720,
        // the step is 2 / 720 ≈ 0.00278, so the outer taps sit about 3.29 steps from the center.
        firstPass.setUniformValue(texelWidthOffset / outputWidth, "texelWidthOffset");
        // The second pass reuses texelWidthOffset but divides it by outputHeight, since its steps
        // run vertically.
        secondPass.setUniformValue(texelWidthOffset / outputHeight, "texelHeightOffset");
        super.updateUniforms(params);
    }

}
