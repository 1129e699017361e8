package com.talvovan.speedtest.support;

import android.animation.TimeInterpolator;

/**
 * A {@code TimeInterpolator} that can be used to make objects oscillate (for example for
 * loading indicators).
 * The frequency of the oscillation can be changed via the {@code scale} property and the phase
 * by specifying an {@code offset}.
 */
public class OscillatingInterpolator implements TimeInterpolator {

    /**
     * One full period of the wave, sampled at equal steps. It starts at 0.5, rises to 1.0, falls
     * through 0.5 to 0.0 and climbs back toward 0.5. The last entry sits just below the first, so
     * wrapping from the end back to index 0 continues the curve without a jump.
     */
    private static final float[] SINE_TABLE = {
            0.5F, 0.5087262F, 0.51744974F, 0.526168F, 0.53487825F, 0.54357785F, 0.5522642F,
            0.56093466F, 0.5695866F, 0.5782172F, 0.5868241F, 0.5954045F, 0.60395586F, 0.6124755F, 0.62096095F,
            0.6294095F, 0.6378187F, 0.6461859F, 0.6545085F, 0.6627841F, 0.6710101F, 0.67918396F, 0.6873033F,
            0.69536555F, 0.7033683F, 0.71130913F, 0.7191856F, 0.7269952F, 0.7347358F, 0.7424048F, 0.75F, 0.75751907F,
            0.76495963F, 0.7723195F, 0.77959645F, 0.7867882F, 0.7938926F, 0.8009075F, 0.80783075F, 0.8146602F,
            0.8213938F, 0.8280295F, 0.8345653F, 0.8409992F, 0.8473292F, 0.8535534F, 0.8596699F, 0.8656768F, 0.87157243F,
            0.8773548F, 0.88302225F, 0.888573F, 0.89400536F, 0.89931774F, 0.9045085F, 0.909576F, 0.9145188F, 0.9193353F,
            0.92402405F, 0.9285836F, 0.9330127F, 0.93730986F, 0.9414738F, 0.94550323F, 0.949397F, 0.9531539F,
            0.95677274F, 0.9602524F, 0.96359193F, 0.9667902F, 0.9698463F, 0.9727593F, 0.97552824F, 0.9781524F,
            0.9806309F, 0.9829629F, 0.98514783F, 0.987185F, 0.9890738F, 0.9908136F, 0.99240386F, 0.99384415F,
            0.99513406F, 0.9962731F, 0.9972609F, 0.99809736F, 0.99878204F, 0.9993148F, 0.9996954F, 0.9999238F, 1.0F,
            0.9999238F, 0.9996954F, 0.9993148F, 0.99878204F, 0.99809736F, 0.9972609F, 0.9962731F, 0.99513406F,
            0.99384415F, 0.99240386F, 0.9908136F, 0.9890738F, 0.987185F, 0.98514783F, 0.9829629F, 0.9806309F,
            0.9781524F, 0.97552824F, 0.9727593F, 0.9698463F, 0.9667902F, 0.96359193F, 0.9602524F, 0.95677274F,
            0.9531539F, 0.949397F, 0.94550323F, 0.9414738F, 0.93730986F, 0.9330127F, 0.9285836F, 0.92402405F,
            0.9193353F, 0.9145188F, 0.909576F, 0.9045085F, 0.89931774F, 0.89400536F, 0.888573F, 0.88302225F, 0.8773548F,
            0.87157243F, 0.8656768F, 0.8596699F, 0.8535534F, 0.8473292F, 0.8409992F, 0.8345653F, 0.8280295F, 0.8213938F,
            0.8146602F, 0.80783075F, 0.8009075F, 0.7938926F, 0.7867882F, 0.77959645F, 0.7723195F, 0.76495963F,
            0.75751907F, 0.75F, 0.7424048F, 0.7347358F, 0.7269952F, 0.7191856F, 0.71130913F, 0.7033683F, 0.69536555F,
            0.6873033F, 0.67918396F, 0.6710101F, 0.6627841F, 0.6545085F, 0.6461859F, 0.6378187F, 0.6294095F,
            0.62096095F, 0.6124755F, 0.60395586F, 0.5954045F, 0.5868241F, 0.5782172F, 0.5695866F, 0.56093466F,
            0.5522642F, 0.54357785F, 0.53487825F, 0.526168F, 0.51744974F, 0.5087262F, 0.5F, 0.4912738F, 0.48255026F,
            0.473832F, 0.46512175F, 0.45642212F, 0.44773576F, 0.43906534F, 0.43041345F, 0.42178276F, 0.4131759F,
            0.4045955F, 0.39604416F, 0.38752446F, 0.37903905F, 0.37059048F, 0.3621813F, 0.35381415F, 0.3454915F,
            0.33721593F, 0.32898992F, 0.32081604F, 0.3126967F, 0.30463445F, 0.2966317F, 0.28869087F, 0.28081444F,
            0.27300474F, 0.2652642F, 0.25759518F, 0.25F, 0.24248096F, 0.23504037F, 0.22768047F, 0.22040355F,
            0.21321177F, 0.20610736F, 0.19909249F, 0.19216926F, 0.1853398F, 0.1786062F, 0.17197049F, 0.1654347F,
            0.15900081F, 0.15267082F, 0.14644662F, 0.1403301F, 0.13432315F, 0.1284276F, 0.12264521F, 0.11697778F,
            0.11142702F, 0.10599462F, 0.10068224F, 0.0954915F, 0.09042398F, 0.08548121F, 0.08066472F, 0.07597595F,
            0.07141635F, 0.0669873F, 0.06269015F, 0.0585262F, 0.05449674F, 0.05060298F, 0.04684611F, 0.04322727F,
            0.03974757F, 0.03640807F, 0.03320979F, 0.03015369F, 0.02724071F, 0.02447174F, 0.02184762F, 0.01936915F,
            0.01703709F, 0.01485214F, 0.01281497F, 0.0109262F, 0.00918641F, 0.00759612F, 0.00615583F, 0.00486597F,
            0.00372692F, 0.00273905F, 0.00190265F, 0.00121797F, 0.00068523F, 0.00030459F, 7.615e-05F, 0.0F, 7.615e-05F,
            0.00030459F, 0.00068523F, 0.00121797F, 0.00190265F, 0.00273905F, 0.00372692F, 0.00486597F, 0.00615583F,
            0.00759612F, 0.00918641F, 0.0109262F, 0.01281497F, 0.01485214F, 0.01703709F, 0.01936915F, 0.02184762F,
            0.02447174F, 0.02724071F, 0.03015369F, 0.03320979F, 0.03640807F, 0.03974757F, 0.04322727F, 0.04684611F,
            0.05060298F, 0.05449674F, 0.0585262F, 0.06269015F, 0.0669873F, 0.07141635F, 0.07597595F, 0.08066472F,
            0.08548121F, 0.09042398F, 0.0954915F, 0.10068224F, 0.10599462F, 0.11142702F, 0.11697778F, 0.12264521F,
            0.1284276F, 0.13432315F, 0.1403301F, 0.14644662F, 0.15267082F, 0.15900081F, 0.1654347F, 0.17197049F,
            0.1786062F, 0.1853398F, 0.19216926F, 0.19909249F, 0.20610736F, 0.21321177F, 0.22040355F, 0.22768047F,
            0.23504037F, 0.24248096F, 0.25F, 0.25759518F, 0.2652642F, 0.27300474F, 0.28081444F, 0.28869087F, 0.2966317F,
            0.30463445F, 0.3126967F, 0.32081604F, 0.32898992F, 0.33721593F, 0.3454915F, 0.35381415F, 0.3621813F,
            0.37059048F, 0.37903905F, 0.38752446F, 0.39604416F, 0.4045955F, 0.4131759F, 0.42178276F, 0.43041345F,
            0.43906534F, 0.44773576F, 0.45642212F, 0.46512175F, 0.473832F, 0.48255026F, 0.4912738F
    };

    private float offset = 0f;
    private float scale = 1f;

    /**
     * Creates a new {@code OscillatingInterpolator} with the given {@code scale} and {@code offset}.
     *
     * @param offset The starting offset in case multiple oscillating animations are running at the same time and
     *               should not be running synchronously.
     *               If the two animations should be 180 degrees out of phase then specify {@code 0.5} (etc.)
     *               as the {@code offset}.
     * @param scale  A {@code scale} of {@code 1.0} (the default) will completely let the animation play once
     *               (<em>downwards</em> and <em>upwards</em>).
     *               If a smaller {@code scale} is specified then the period is accordingly increased.
     */
    public OscillatingInterpolator(float offset, float scale) {
        // Only the fractional part of offset matters, so 1.25 and 0.25 give the same phase.
        // Because fraction takes the absolute value, -0.25 also becomes 0.25 rather than 0.75.
        // Scale is stored as given: 2 runs two periods over one animation, 0.5 runs half a period,
        // and 0 holds the output at the offset's sample.
        this.offset = fraction(offset);
        this.scale = scale;
    }

    @Override
    public float getInterpolation(float v) {
        // Maps the input to a position in [0, length) of the table. With scale 1, offset 0 and v
        // 0.25, baseValue is a quarter of the table length. At v 1 the fraction is 0 again, so an
        // unshifted animation ends on the value it started with.
        float baseValue = fraction((v * scale) + offset) * SINE_TABLE.length;
        // startWeight is the share given to the lower sample. For example, baseValue 10.3 blends
        // 0.7 of entry 10 with 0.3 of entry 11.
        float startWeight = 1f - fraction(baseValue);
        // The modulo keeps the index in range if float rounding lets baseValue reach the length.
        // endIndex wraps the last entry to index 0.
        int startIndex = (int) baseValue % SINE_TABLE.length;
        int endIndex = ((int) baseValue + 1) % SINE_TABLE.length;
        float interpolatingValue = (startWeight * SINE_TABLE[startIndex]) + ((1f - startWeight) * SINE_TABLE[endIndex]);
        return interpolatingValue;
    }

    /**
     * Returns the absolute value of {@code value} without its integer segment.
     */
    private float fraction(float value) {
        // The (long) cast truncates toward zero, so 2.75 gives 0.75, and -2.75 gives |-0.75|,
        // which is 0.75.
        return Math.abs(value - (long) value);
    }
}
