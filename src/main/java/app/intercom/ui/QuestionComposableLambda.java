/*
 * Defers one of four composable calls, InputField, ImageFeed, or one of the long-text and
 * short-text survey question functions, until invoke receives a Composer and an Integer.
 * Constructors store the arguments in shared slots whose types shift with kind, and invoke casts
 * them back per branch. Kinds 0 and 1 derive a flags value from one stored mask through z_2.E and
 * return E_2.a. Kind 2 and the default instead hand both stored masks and the raw Integer to the
 * survey function and return whatever it returns.
 */
package app.intercom.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import S3.X_2;

import W2.z_2;

import app.audio.AudioStats;
import app.chatlist.ChatListState;
import app.forms.FormComponentsKt;
import app.image.feed.ImageFeedState;
import app.theme.SharedElementScope;
import app.ui.FeedUiUtils;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuestionComposableLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function1 onAnswer;
    public final Object model;
    public final Object answer;
    public final Object colors;
    public final Object error;
    public final Object onError;
    public final Function2 content;
    /**
     * changedFlags and defaultFlags swap roles by kind. Kind 0 passes changedFlags as a plain
     * argument and builds flags from defaultFlags. Kind 1 does the reverse. Kind 2 and the default
     * pass both unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * kind is supplied by the caller and must match the model subtype: 2 for a
     * LongTextQuestionModel, and any value other than 0, 1 or 2 for a ShortTextQuestionModel.
     * Passing 0 or 1 makes invoke cast the QuestionModel to String and throw ClassCastException.
     */
    public QuestionComposableLambda(Modifier modifier, SurveyData.Step.Question.QuestionModel model, Answer answer, Function1 onAnswer, SurveyUiColors colors, ValidationError error, Function1 onError, Function2 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.model = model;
        this.answer = answer;
        this.onAnswer = onAnswer;
        this.colors = colors;
        this.error = error;
        this.onError = onError;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always kind 0; colors holds an Function0 and error an X_2 for InputField.
     */
    public QuestionComposableLambda(String model, Function1 onAnswer, String answer, Modifier modifier, int changedFlags, Function0 colors, X_2 error, Function2 content, Function2 onError, int defaultFlags) {
        this.kind = 0;
        this.model = model;
        this.onAnswer = onAnswer;
        this.answer = answer;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.colors = colors;
        this.error = error;
        this.content = content;
        this.onError = onError;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 layout: answer holds the SharedElementScope, colors the ImageFeedState, error the
     * ChatListState, onError the AudioStats, and model a String.
     */
    public QuestionComposableLambda(SharedElementScope answer, ImageFeedState colors, Function1 onAnswer, Modifier modifier, Function2 content, ChatListState error, AudioStats onError, String model, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.answer = answer;
        this.colors = colors;
        this.onAnswer = onAnswer;
        this.modifier = modifier;
        this.content = content;
        this.error = error;
        this.onError = onError;
        this.model = model;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // With defaultFlags 0, the flags passed on are z_2.E(1). changedFlags is not ORed
                // here; it goes in as InputField's fifth argument.
                int flags = z_2.E(this.defaultFlags | 1);
                Function2 content = this.content;
                Function2 errorFunction = (Function2) this.onError;
                FormComponentsKt.InputField((String) this.model, onAnswer, (String) answer, modifier, this.changedFlags, (Function0) colors, (X_2) error, content, errorFunction, composer, flags);
                return E_2.a;
            }
            case 1: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Here changedFlags gets the low bit, and defaultFlags goes in raw as ImageFeed's
                // last argument.
                int flags = z_2.E(this.changedFlags | 1);
                String model = (String) this.model;
                int defaultFlags = this.defaultFlags;
                FeedUiUtils.ImageFeed((SharedElementScope) answer, (ImageFeedState) colors, onAnswer, modifier, this.content, (ChatListState) error, (AudioStats) onError, model, composer, flags, defaultFlags);
                return E_2.a;
            }
            case 2: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                // No flags are derived here. Both masks and the caller's Integer go straight to
                // LongTextQuestionKt.c, and its return value becomes invoke's result.
                return LongTextQuestionKt.c(modifier, (SurveyData.Step.Question.LongTextQuestionModel) this.model, (Answer) answer, onAnswer, (SurveyUiColors) colors, (ValidationError) error, (Function1) onError, this.content, changedFlags, defaultFlags, composer, intValue);
            }
            // Reached by any kind other than 0, 1 or 2. model must be a ShortTextQuestionModel, or
            // the cast fails.
            default: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                return ShortTextQuestionKt.a(modifier, (SurveyData.Step.Question.ShortTextQuestionModel) this.model, (Answer) answer, onAnswer, (SurveyUiColors) colors, (ValidationError) error, (Function1) onError, this.content, changedFlags, defaultFlags, composer, intValue);
            }
        }
    }
}
