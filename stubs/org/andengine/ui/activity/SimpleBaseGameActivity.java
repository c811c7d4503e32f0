/* Stand-in for AndEngine's SimpleBaseGameActivity: a BaseGameActivity whose resources and scene are made in one call each. */
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
