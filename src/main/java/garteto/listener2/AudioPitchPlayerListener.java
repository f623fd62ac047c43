package garteto.listener2;

import android.widget.Toast;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;

import garteto.LPt4.i4;
import garteto.LPt4.k4;
import garteto.LPt9.p3;
import garteto.LPt9.t3;
import garteto.LpT4.o5;
import garteto.LpT4.p5;

/**
 * Player listener for the audio pitch screen; shows an error and closes the screen when playback fails.
 * The remaining callbacks forward to the listener's default implementations.
 */
public class AudioPitchPlayerListener implements garteto.Lpt4.x0.com1 {

    public final AudioPitchActivity activity;

    public AudioPitchPlayerListener(AudioPitchActivity activity) {
        this.activity = activity;
    }

    /**
     * On a playback error, shows a short toast and then finishes the activity, so the screen
     * closes instead of staying on a failed player. The error itself is neither inspected nor
     * logged.
     */
    @Override
    public void native_(garteto.Lpt4.a0 error) {
        Toast.makeText(activity, "Error Playing Audio", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    /**
     * This and every later override only pass this listener and their arguments to a static helper
     * and add no behaviour. Put screen-specific reactions here, and keep the rest as plain
     * pass-throughs.
     */
    @Override
    public void a(garteto.LPt7.r0 groups, garteto.LPT8.v selections) {
        garteto.Lpt4.y0.import_(this, groups, selections);
    }

    @Override
    public void c(garteto.Lpt4.n0 metadata) {
        garteto.Lpt4.y0.try_(this, metadata);
    }

    @Override
    public void case_(int state) {
        garteto.Lpt4.y0.this_(this, state);
    }

    @Override
    public void catch_(i4 info) {
        k4.do__2(this, info);
    }

    @Override
    public void continue_(garteto.Lpt4.l1 timeline, int reason) {
        garteto.Lpt4.y0.while_(this, timeline, reason);
    }

    @Override
    public void default_(List<garteto.LpT7.x0> cues) {
        garteto.Lpt4.z0.do__2(this, cues);
    }

    @Override
    public void do__2() {
        p3.do__2(this);
    }

    /**
     * This is deprecated in the listener interface. Like the other deprecated overrides, it still
     * only forwards.
     */
    @Override
    @Deprecated
    public void else_(boolean playWhenReady, int state) {
        garteto.Lpt4.y0.catch_(this, playWhenReady, state);
    }

    @Override
    public void f(boolean enabled) {
        garteto.Lpt4.y0.super_(this, enabled);
    }

    @Override
    @Deprecated
    public void final_(int width, int height, int rotation, float ratio) {
        p3.for_(this, width, height, rotation, ratio);
    }

    @Override
    public void for_(boolean enabled) {
        k4.if__2(this, enabled);
    }

    @Override
    public void g(int width, int height) {
        p3.if__2(this, width, height);
    }

    @Override
    public void h(garteto.Lpt4.v0 parameters) {
        garteto.Lpt4.y0.else_(this, parameters);
    }

    @Override
    public void i(garteto.LPt6.r0 metadata) {
        garteto.Lpt4.z0.if__2(this, metadata);
    }

    @Override
    @Deprecated
    public void if__2() {
        garteto.Lpt4.y0.final_(this);
    }

    @Override
    public void implements_(int value) {
        garteto.Lpt4.y0.goto_(this, value);
    }

    @Override
    public void import_(int value) {
        garteto.Lpt4.y0.const_(this, value);
    }

    @Override
    public void instanceof_(boolean playWhenReady, int reason) {
        garteto.Lpt4.y0.case_(this, playWhenReady, reason);
    }

    @Override
    public void l(garteto.Lpt4.x0 player, garteto.Lpt4.x0.prn events) {
        garteto.Lpt4.y0.do__2(this, player, events);
    }

    @Override
    public void new_(t3 size) {
        p3.new_(this, size);
    }

    @Override
    public void q(o5 attributes) {
        p5.do__2(this, attributes);
    }

    @Override
    public void r(int volume, boolean muted) {
        p5.if__2(this, volume, muted);
    }

    @Override
    public void static_(boolean enabled) {
        garteto.Lpt4.y0.if__2(this, enabled);
    }

    @Override
    public void super_(List<garteto.LPt6.r0> items) {
        garteto.Lpt4.y0.throw_(this, items);
    }

    @Override
    public void switch_(garteto.Lpt4.m0 item, int reason) {
        garteto.Lpt4.y0.new_(this, item, reason);
    }

    @Override
    public void t(boolean enabled) {
        garteto.Lpt4.y0.for_(this, enabled);
    }

    @Override
    public void try_(garteto.Lpt4.x0.com2 oldPosition, garteto.Lpt4.x0.com2 newPosition, int reason) {
        garteto.Lpt4.y0.class_(this, oldPosition, newPosition, reason);
    }
}
