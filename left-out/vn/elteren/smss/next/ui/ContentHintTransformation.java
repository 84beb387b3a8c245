/*
 * Visual transformation that colours hint ranges in a text field's displayed text without changing
 * its characters. filter copies the incoming annotated string into a builder, adds one span per
 * hint and returns the result with an identity offset mapping, so cursor positions map one to one
 * between raw and displayed text.
 */
package vn.elteren.smss.next.ui;

import app.collect.Intrinsics;

import graphics.ColorKt;

import input.OffsetMapping;
import input.TransformedText;
import input.VisualTransformation;

import java.util.List;

import style.Defaults;

import text.AnnotatedString;
import text.AnnotatedStringBuilder;
import text.AnnotatedStringRange;
import text.SpanStyle;

public final class ContentHintTransformation implements VisualTransformation {
    /**
     * When null, hints are recomputed from each filtered text; otherwise the same fixed list is
     * applied to every input.
     */
    private final List<ContentHint> hints;

    public ContentHintTransformation(List<ContentHint> list) {
        this.hints = list;
    }

    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        Intrinsics.checkNotNullParameter(annotatedString, "text");
        AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder(annotatedString);
        List<ContentHint> list = this.hints;
        // A null list falls back to hints derived from the current text, so the ranges follow what
        // the user has typed.
        if (list == null) {
            list = ContentHintsKt.contentHints(annotatedString.text);
        }
        for (ContentHint contentHint : list) {
            // Each hint gets its own style object, and every one of them carries the same colour.
            SpanStyle spanStyle = new SpanStyle(ColorKt.Color(4289930782L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, Defaults.Unset, null, 61438);
            int start = contentHint.getStart();
            int end = contentHint.getEnd();
            // Start and end are used as given and are not checked against the text length here.
            annotatedStringBuilder.styles.add(new AnnotatedStringRange(spanStyle, start, end, ""));
        }
        // The identity mapping holds only because spans add styling and never insert or remove
        // characters.
        return new TransformedText(annotatedStringBuilder.toAnnotatedString(), OffsetMapping.Identity);
    }
}
