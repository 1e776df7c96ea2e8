/*
 * Immutable value holding six flags for the chat UI, with field-by-field equality, a matching hash
 * and a readable toString.
 */
package app.chat2;

public final class ChatUiConfig {
    public final boolean isAutoScrollToBottomEnabled;
    public final boolean isButtonVibrationEnabled;
    public final boolean isChartJsEnabled;
    public final boolean isGrokVibrationEnabled;
    public final boolean isLoading;
    public final boolean isStreaming;

    /**
     * The parameter order differs from the field declaration order; all six are booleans, so a
     * swapped argument compiles silently, and toString follows the constructor order.
     */
    public ChatUiConfig(boolean isStreaming, boolean isLoading, boolean isButtonVibrationEnabled, boolean isGrokVibrationEnabled, boolean isAutoScrollToBottomEnabled, boolean isChartJsEnabled) {
        this.isStreaming = isStreaming;
        this.isLoading = isLoading;
        this.isButtonVibrationEnabled = isButtonVibrationEnabled;
        this.isGrokVibrationEnabled = isGrokVibrationEnabled;
        this.isAutoScrollToBottomEnabled = isAutoScrollToBottomEnabled;
        this.isChartJsEnabled = isChartJsEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatUiConfig)) {
            return false;
        }
        ChatUiConfig chatUiConfig = (ChatUiConfig) obj;
        if (this.isStreaming != chatUiConfig.isStreaming) {
            return false;
        }
        if (this.isLoading != chatUiConfig.isLoading) {
            return false;
        }
        if (this.isButtonVibrationEnabled != chatUiConfig.isButtonVibrationEnabled) {
            return false;
        }
        return this.isGrokVibrationEnabled == chatUiConfig.isGrokVibrationEnabled && this.isAutoScrollToBottomEnabled == chatUiConfig.isAutoScrollToBottomEnabled && this.isChartJsEnabled == chatUiConfig.isChartJsEnabled;
    }

    @Override
    public int hashCode() {
        // Starts from Boolean.hashCode(isStreaming) times 31 (true gives 1231 * 31 = 38161, false
        // 1237 * 31 = 38347), folds in the next four flags through w_2.j with 31 each time, then
        // adds the hash of isChartJsEnabled last. Adding or removing a field means changing this
        // and equals together.
        return Boolean.hashCode(this.isChartJsEnabled) + androidx.fragment.app.w_2.j(androidx.fragment.app.w_2.j(androidx.fragment.app.w_2.j(androidx.fragment.app.w_2.j(Boolean.hashCode(this.isStreaming) * 31, 31, this.isLoading), 31, this.isButtonVibrationEnabled), 31, this.isGrokVibrationEnabled), 31, this.isAutoScrollToBottomEnabled);
    }

    @Override
    public String toString() {
        // The output lists the flags in constructor order, such as ChatUiConfig(isStreaming=true,
        // isLoading=false, ...).
        boolean z = this.isStreaming;
        boolean z2 = this.isLoading;
        boolean z3 = this.isButtonVibrationEnabled;
        boolean z4 = this.isGrokVibrationEnabled;
        boolean z6 = this.isAutoScrollToBottomEnabled;
        boolean z7 = this.isChartJsEnabled;
        StringBuilder sb = new StringBuilder("ChatUiConfig(isStreaming=");
        sb.append(z);
        sb.append(", isLoading=");
        sb.append(z2);
        sb.append(", isButtonVibrationEnabled=");
        sb.append(z3);
        sb.append(", isGrokVibrationEnabled=");
        sb.append(z4);
        sb.append(", isAutoScrollToBottomEnabled=");
        sb.append(z6);
        sb.append(", isChartJsEnabled=");
        sb.append(z7);
        sb.append(")");
        return sb.toString();
    }
}
