/* Stand-in for AndEngine's MusicManager: no audio is played, so it holds nothing. */
package org.andengine.audio.music;

public class MusicManager {
}
