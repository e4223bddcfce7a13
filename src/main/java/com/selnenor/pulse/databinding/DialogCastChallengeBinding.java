/*
 * Binds the dialog_cast_challenge layout to nineteen typed view fields plus a FrameLayout root.
 * Both inflate overloads inflate the layout and hand the new root to bind, and bind can also be
 * called on its own with a view that is already inflated. bind looks up each child by ID in one
 * fixed order and builds the instance only when every lookup succeeds. Otherwise it throws, naming
 * the first ID it could not find. The fields are final and set only in the private constructor, so
 * a binding keeps the same views for its whole life.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose single method is getRoot, so code that holds only the interface
 * type can still reach the root view.
 */
public final class DialogCastChallengeBinding
implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the view passed to bind, cast to
     * FrameLayout, not a child found by ID.
     */
    private final FrameLayout rootView;
    /**
     * Every public field is non-null once an instance exists, because bind builds one only after
     * all nineteen lookups return a view. Callers therefore need no null checks.
     */
    public final TextView challengeReasonDesc;
    public final AppCompatEditText etOthers;
    public final LinearLayout layoutConfirm;
    public final LinearLayout layoutDiscriminatory;
    public final LinearLayout layoutEtOthers;
    public final LinearLayout layoutHateSpeech;
    public final LinearLayout layoutLowQuality;
    public final LinearLayout layoutMutual;
    public final LinearLayout layoutOthers;
    public final LinearLayout layoutPlagiarism;
    /**
     * Must be a NestedScrollView or a subclass of it. A different scroll class under this ID fails
     * the cast in bind with ClassCastException.
     */
    public final NestedScrollView layoutScroll;
    /**
     * The six SelnenorCheckBox fields are found with that exact declared type. If the layout puts
     * another class under one of these IDs, the assignment in bind throws ClassCastException
     * rather than the missing-view exception.
     */
    public final SelnenorCheckBox pcbDiscriminatory;
    public final SelnenorCheckBox pcbHateSpeech;
    public final SelnenorCheckBox pcbLowQuality;
    public final SelnenorCheckBox pcbMutual;
    public final SelnenorCheckBox pcbOthers;
    public final SelnenorCheckBox pcbPlagiarism;
    public final TextView tvPoint;
    public final AppCompatTextView tvTips;

    /**
     * Private, so instances come only from bind, which guarantees that no argument is null. The
     * parameters are positional and several share a type, so swapping two LinearLayout or
     * SelnenorCheckBox arguments still compiles but wires views to the wrong fields.
     */
    private DialogCastChallengeBinding(FrameLayout rootView, TextView challengeReasonDesc, AppCompatEditText etOthers, LinearLayout layoutConfirm, LinearLayout layoutDiscriminatory, LinearLayout layoutEtOthers, LinearLayout layoutHateSpeech, LinearLayout layoutLowQuality, LinearLayout layoutMutual, LinearLayout layoutOthers, LinearLayout layoutPlagiarism, NestedScrollView layoutScroll, SelnenorCheckBox pcbDiscriminatory, SelnenorCheckBox pcbHateSpeech, SelnenorCheckBox pcbLowQuality, SelnenorCheckBox pcbMutual, SelnenorCheckBox pcbOthers, SelnenorCheckBox pcbPlagiarism, TextView tvPoint, AppCompatTextView tvTips) {
        this.rootView = rootView;
        this.challengeReasonDesc = challengeReasonDesc;
        this.etOthers = etOthers;
        this.layoutConfirm = layoutConfirm;
        this.layoutDiscriminatory = layoutDiscriminatory;
        this.layoutEtOthers = layoutEtOthers;
        this.layoutHateSpeech = layoutHateSpeech;
        this.layoutLowQuality = layoutLowQuality;
        this.layoutMutual = layoutMutual;
        this.layoutOthers = layoutOthers;
        this.layoutPlagiarism = layoutPlagiarism;
        this.layoutScroll = layoutScroll;
        this.pcbDiscriminatory = pcbDiscriminatory;
        this.pcbHateSpeech = pcbHateSpeech;
        this.pcbLowQuality = pcbLowQuality;
        this.pcbMutual = pcbMutual;
        this.pcbOthers = pcbOthers;
        this.pcbPlagiarism = pcbPlagiarism;
        this.tvPoint = tvPoint;
        this.tvTips = tvTips;
    }

    /**
     * Walks the nineteen IDs in field order and stores each ID in id before its lookup. On the
     * first null, id still names the view that was not found, and control drops straight to the
     * exception below. Example: if challenge_reason_desc and etOthers exist but layoutConfirm does
     * not, the chain stops at the third test and the message ends with id/layoutConfirm.
     */
    public static DialogCastChallengeBinding bind(View view) {
        int id = R.id.challenge_reason_desc;
        // findChildViewById searches below view, not view itself, and returns null when view is
        // not a ViewGroup. In that case the very first ID, challenge_reason_desc, is reported
        // missing.
        TextView challengeReasonDesc = ViewBindings.findChildViewById(view, id);
        if (challengeReasonDesc != null) {
            id = R.id.etOthers;
            AppCompatEditText etOthers = ViewBindings.findChildViewById(view, id);
            if (etOthers != null) {
                id = R.id.layoutConfirm;
                LinearLayout layoutConfirm = ViewBindings.findChildViewById(view, id);
                if (layoutConfirm != null) {
                    id = R.id.layoutDiscriminatory;
                    LinearLayout layoutDiscriminatory = ViewBindings.findChildViewById(view, id);
                    if (layoutDiscriminatory != null) {
                        id = R.id.layoutEtOthers;
                        LinearLayout layoutEtOthers = ViewBindings.findChildViewById(view, id);
                        if (layoutEtOthers != null) {
                            id = R.id.layoutHateSpeech;
                            LinearLayout layoutHateSpeech = ViewBindings.findChildViewById(view, id);
                            if (layoutHateSpeech != null) {
                                id = R.id.layoutLowQuality;
                                LinearLayout layoutLowQuality = ViewBindings.findChildViewById(view, id);
                                if (layoutLowQuality != null) {
                                    id = R.id.layoutMutual;
                                    LinearLayout layoutMutual = ViewBindings.findChildViewById(view, id);
                                    if (layoutMutual != null) {
                                        id = R.id.layoutOthers;
                                        LinearLayout layoutOthers = ViewBindings.findChildViewById(view, id);
                                        if (layoutOthers != null) {
                                            id = R.id.layoutPlagiarism;
                                            LinearLayout layoutPlagiarism = ViewBindings.findChildViewById(view, id);
                                            if (layoutPlagiarism != null) {
                                                id = R.id.layoutScroll;
                                                NestedScrollView layoutScroll = ViewBindings.findChildViewById(view, id);
                                                if (layoutScroll != null) {
                                                    id = R.id.pcbDiscriminatory;
                                                    SelnenorCheckBox pcbDiscriminatory = ViewBindings.findChildViewById(view, id);
                                                    if (pcbDiscriminatory != null) {
                                                        id = R.id.pcbHateSpeech;
                                                        SelnenorCheckBox pcbHateSpeech = ViewBindings.findChildViewById(view, id);
                                                        if (pcbHateSpeech != null) {
                                                            id = R.id.pcbLowQuality;
                                                            SelnenorCheckBox pcbLowQuality = ViewBindings.findChildViewById(view, id);
                                                            if (pcbLowQuality != null) {
                                                                id = R.id.pcbMutual;
                                                                SelnenorCheckBox pcbMutual = ViewBindings.findChildViewById(view, id);
                                                                if (pcbMutual != null) {
                                                                    id = R.id.pcbOthers;
                                                                    SelnenorCheckBox pcbOthers = ViewBindings.findChildViewById(view, id);
                                                                    if (pcbOthers != null) {
                                                                        id = R.id.pcbPlagiarism;
                                                                        SelnenorCheckBox pcbPlagiarism = ViewBindings.findChildViewById(view, id);
                                                                        if (pcbPlagiarism != null) {
                                                                            id = R.id.tvPoint;
                                                                            TextView tvPoint = ViewBindings.findChildViewById(view, id);
                                                                            if (tvPoint != null) {
                                                                                id = R.id.tvTips;
                                                                                AppCompatTextView tvTips = ViewBindings.findChildViewById(view, id);
                                                                                if (tvTips != null) {
                                                                                    // Reached only when all nineteen lookups succeed.
                                                                                    // The root cast runs here, so a root that is not a
                                                                                    // FrameLayout throws ClassCastException instead of
                                                                                    // the NullPointerException. Arguments must follow
                                                                                    // the constructor's order exactly.
                                                                                    return new DialogCastChallengeBinding((FrameLayout)view, challengeReasonDesc, etOthers, layoutConfirm, layoutDiscriminatory, layoutEtOthers, layoutHateSpeech, layoutLowQuality, layoutMutual, layoutOthers, layoutPlagiarism, layoutScroll, pcbDiscriminatory, pcbHateSpeech, pcbLowQuality, pcbMutual, pcbOthers, pcbPlagiarism, tvPoint, tvTips);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry form, so a missing tvTips gives a
        // message like Missing required view with ID: <package>:id/tvTips.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and no attaching, so the layout_ attributes on the layout's root
     * have no container to resolve against. The caller places the returned root itself.
     */
    public static DialogCastChallengeBinding inflate(LayoutInflater layoutInflater) {
        return DialogCastChallengeBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed while attachToRoot is always false, so the inflater builds LayoutParams
     * for the root from viewGroup without adding it. addView attaches only when asked, and
     * attachToParent true needs a non-null viewGroup because addView is called on it directly.
     */
    public static DialogCastChallengeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_cast_challenge, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Returns whatever bind returns, so a layout missing any of the nineteen IDs fails with
        // the same NullPointerException at inflate time.
        return DialogCastChallengeBinding.bind(view);
    }

    /**
     * Narrows the return type to FrameLayout, so callers get FrameLayout methods without a cast.
     * The same object comes back on every call.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
