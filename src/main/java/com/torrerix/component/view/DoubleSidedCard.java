/*
 * Keeps the up face in faceUp and applies it by visibility alone in showSide: once on inflation,
 * at the midpoint of every flip, and at once in showBack. A flip chains two 150 ms animator
 * halves, so a turn takes 300 ms.
 */
package com.torrerix.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A card with two faces: the last child is the back shown at rest, the first child the face that {@link #flip()} turns up.
 * The turn is a rotation about the Y axis; {@code onTurnBack} runs when it has ended. While flipping is disabled the card
 * takes no touches.
 */
public class DoubleSidedCard extends FrameLayout {
    private boolean enableFlip = true;
    private boolean faceUp = false;
    private Function0<Unit> onTurnBack;

    public DoubleSidedCard(Context context) { this(context, null); }

    public DoubleSidedCard(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide(faceUp);
    }

    public boolean getEnableFlip() { return enableFlip; }

    public void setEnableFlip(boolean enable) { enableFlip = enable; }

    public Function0<Unit> getOnTurnBack() { return onTurnBack; }

    public void setOnTurnBack(Function0<Unit> listener) { onTurnBack = listener; }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without dispatching swallows every touch, so neither the children nor the
        // card's own listeners see it.
        return enableFlip ? super.dispatchTouchEvent(ev) : true;
    }

    /** Turns the card over (half a turn, switch the face, the other half) and then calls onTurnBack. */
    public void flip() {
        animate().cancel();
        // A large camera distance flattens the perspective so the card does not seem to swing out
        // of its bounds.
        final float scale = getResources().getDisplayMetrics().density * 8000;
        setCameraDistance(scale);
        animate().rotationY(90f).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                faceUp = !faceUp;
                showSide(faceUp);
                // Jumping from edge-on at 90 to -90 lets the new face turn in from the other side
                // instead of showing mirrored.
                setRotationY(-90f);
                animate().rotationY(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The animator keeps its listener for later animations, so it is cleared
                        // here; onTurnBack runs after every flip, whichever face ends up.
                        animate().setListener(null);
                        if (onTurnBack != null) onTurnBack.invoke();
                    }
                }).start();
            }
        }).start();
    }

    /** Shows the back at once, without turning. */
    public void showBack() {
        // Cleared before cancel, because cancelling fires onAnimationEnd, which would otherwise
        // swap the face or run onTurnBack.
        animate().setListener(null);
        animate().cancel();
        setRotationY(0f);
        faceUp = false;
        showSide(false);
    }

    public void flipBack() { showBack(); }

    private void showSide(boolean front) {
        int n = getChildCount();
        if (n < 2) return;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            boolean isBack = i == n - 1;
            // With two children the first is the front; with more, every child but the last shows
            // face up. INVISIBLE keeps each face's space, so the card size stays the same.
            child.setVisibility(isBack != front ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
