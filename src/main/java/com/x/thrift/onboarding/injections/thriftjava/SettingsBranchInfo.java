/*
 * Holds one immutable flag, enableBranch, with value-based equality, hashing and text. The
 * generated serializer builds instances through the bitmask constructor, and other code uses the
 * plain constructor or copy.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.internal.PluginExceptionsKt;

import com.google.android.gms.internal.measurement.B2_2;

import serializers.SettingsBranchInfoCompanion;
import serializers.SettingsBranchInfoSerializer;

@kotlinx.serialization.Serializable
public final class SettingsBranchInfo {
    public static final SettingsBranchInfoCompanion Companion = new SettingsBranchInfoCompanion();
    public final boolean enableBranch;

    public SettingsBranchInfo(boolean enableBranch) {
        this.enableBranch = enableBranch;
    }

    /**
     * Returns a fresh instance because the field is final, so the original object is never
     * changed.
     */
    public final SettingsBranchInfo copy(boolean enableBranch) {
        return new SettingsBranchInfo(enableBranch);
    }

    public String toString() {
        return B2_2.q(new StringBuilder("SettingsBranchInfo(enableBranch="), this.enableBranch, ")");
    }

    public int hashCode() {
        // Equal flags give equal hashes, which keeps hashCode consistent with equals.
        return Boolean.hashCode(this.enableBranch);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsBranchInfo)) {
            return false;
        }
        SettingsBranchInfo settingsBranchInfo = (SettingsBranchInfo) obj;
        return this.enableBranch == settingsBranchInfo.enableBranch;
    }

    // Used by the generated serializer; fails when the required field is missing.
    public SettingsBranchInfo(int seen, boolean enableBranch) {
        // Bit 0 of seen marks enableBranch as decoded. With seen = 1 the value is stored; with
        // seen = 0 the else branch runs instead.
        if ((seen & 1) == 1) {
            this.enableBranch = enableBranch;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SettingsBranchInfoSerializer.INSTANCE.getDescriptor());
            // Because of the throw, the constructor can never finish with the final field
            // unassigned; if a0_2.d returns normally, throw null raises a NullPointerException.
            throw null;
        }
    }
}
