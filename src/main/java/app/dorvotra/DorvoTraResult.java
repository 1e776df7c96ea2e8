/*
 * Value holder pairing a conversation id string with a list of messages; equality and hashing use
 * both fields, and toString shows the id through ConversationId.format.
 */
package app.dorvotra;

import com.google.android.gms.internal.measurement.B2_2;

import java.util.ArrayList;

import app.data.ConversationId;

public final class DorvoTraResult {

    public final String conversationId;

    public final ArrayList messages;

    public DorvoTraResult(String str, ArrayList arrayList) {
        this.conversationId = str;
        this.messages = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DorvoTraResult)) {
            return false;
        }
        DorvoTraResult dorvoTraResult = (DorvoTraResult) other;
        // Both fields of this instance are dereferenced, so a null id or list here throws
        // NullPointerException.
        return this.conversationId.equals(dorvoTraResult.conversationId) && this.messages.equals(dorvoTraResult.messages);
    }

    @Override
    public final int hashCode() {
        // Id hash times 31 plus list hash: id hash 2 and list hash 5 give 2 * 31 + 5 = 67.
        return this.messages.hashCode() + (this.conversationId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The id is shown through ConversationId.format rather than as the raw string.
        String formattedId = ConversationId.format(this.conversationId);
        ArrayList arrayList = this.messages;
        StringBuilder builder = B2_2.u("DorvoTraResult(conversationId=", formattedId, ", messages=");
        // The message list is appended through its own toString.
        builder.append(arrayList);
        builder.append(")");
        return builder.toString();
    }
}
