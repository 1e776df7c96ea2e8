/*
 * Pairs a long survey id with an int version as an immutable key whose equality and hash cover
 * both fields, so two keys match only when id and version both agree. The serializer builds it
 * through the constructor that takes a presence bitmask.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.internal.PluginExceptionsKt;

import serializers.SurveyKeyCompanion;
import serializers.SurveyKeySerializer;

@kotlinx.serialization.Serializable
public final class SurveyKey {
    public static final SurveyKeyCompanion Companion = new SurveyKeyCompanion();
    public final long surveyId;
    public final int surveyVersion;

    public SurveyKey(long surveyId, int surveyVersion) {
        this.surveyId = surveyId;
        this.surveyVersion = surveyVersion;
    }

    public final SurveyKey copy(long surveyId, int surveyVersion) {
        return new SurveyKey(surveyId, surveyVersion);
    }

    public String toString() {
        return "SurveyKey(surveyId=" + this.surveyId + ", surveyVersion=" + this.surveyVersion + ")";
    }

    public int hashCode() {
        // The hash is 31 times the id's hash plus the version's hash; for id 2 and version 1,
        // Long.hashCode(2) is 2, giving 2 * 31 + 1 = 63.
        return Integer.hashCode(this.surveyVersion) + (Long.hashCode(this.surveyId) * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyKey)) {
            return false;
        }
        SurveyKey surveyKey = (SurveyKey) obj;
        return this.surveyId == surveyKey.surveyId && this.surveyVersion == surveyKey.surveyVersion;
    }

    // Used by the generated serializer; both fields are required.
    public SurveyKey(long surveyId, int seen, int surveyVersion) {
        // Both of the two low bits must be set; a seen of 1 or 2 means one field was absent, and
        // only 3 (or a value containing both bits) passes.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SurveyKeySerializer.INSTANCE.getDescriptor());
            // Control never reaches the field assignments from here, because throw null raises a
            // NullPointerException if a0_2.d returns.
            throw null;
        }
        this.surveyId = surveyId;
        this.surveyVersion = surveyVersion;
    }
}
