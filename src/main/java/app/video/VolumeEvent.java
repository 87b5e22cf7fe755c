/*
 * Immutable volume message; muted means exactly zero, so any volume truncated below one percent
 * counts as muted.
 */
package app.video;

/**
 * Published by the video view when its volume is set, as a percentage from 0 to 100.
 */
public class VolumeEvent {
    public final int value;

    public VolumeEvent(int value) {
        this.value = value;
    }

    public boolean isMuted() {
        return value == 0;
    }
}
