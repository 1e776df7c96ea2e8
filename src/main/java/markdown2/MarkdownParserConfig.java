/*
 * Collects the parser's extensions, inline rules, block rules, post-processors, tokens and special
 * characters, along with a bindings value and a mode. The no-argument constructor starts with
 * empty lists, DEFAULT_TYPES as bindings and mode 1. The copy constructor builds a fresh extension
 * list with one codec per bound class added, shares the other collections with the source config,
 * and replaces bindings. It then builds local rule lists, a delimiter map and character bit sets
 * from the copied state.
 */
package markdown2;

import app.camera.dispatch.AgeVerificationUiStateCompanion;

import app.markdown.rules.SpecialCharSets;

import app.plugin.MessageCodec;

import delimiter.EmphasisDelimiter;
import org.commonmark.internal.inline.CoreLinkProcessor;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import parsing.FeedGroupCompanion;
import parsing.FeedbackAnalytics;

public final class MarkdownParserConfig {
    public final ArrayList extensions;
    public final ArrayList inlineRules;
    public final ArrayList blockRules;
    public final ArrayList postProcessors;
    public final ArrayList tokens;
    public final HashSet specialChars;
    /**
     * Typed as Object because it changes kind: a LinkedHashSet of classes after the default
     * constructor, an AgeVerificationUiStateCompanion after copying.
     */
    public final Object bindings;
    public final int mode;

    public MarkdownParserConfig(MarkdownParserConfig other) {
        ArrayList extensions = other.extensions;
        // The copy constructor requires other.bindings to be a LinkedHashSet, which holds for a
        // default-constructed config but not for one made by this constructor.
        Set classes = (LinkedHashSet) other.bindings;
        LinkedHashSet defaultTypes = FeedbackAnalytics.DEFAULT_TYPES;
        ArrayList arrayList = new ArrayList();
        // The other config's extensions come first, followed by one codec per bound class, looked
        // up in FACTORIES in the set's iteration order.
        arrayList.addAll(extensions);

        Iterator iterator = classes.iterator();
        while (iterator.hasNext()) {
            Class cls = (Class) iterator.next();
            MessageCodec codec = (MessageCodec) FeedbackAnalytics.FACTORIES.get(cls);
            arrayList.add(codec);
        }
        this.extensions = arrayList;
        this.bindings = new AgeVerificationUiStateCompanion(20);
        // These lists and the special-character set are shared by reference, not copied, so a
        // change made through either config shows in both.
        this.tokens = other.tokens;
        this.inlineRules = other.inlineRules;
        this.blockRules = other.blockRules;
        this.postProcessors = other.postProcessors;
        this.specialChars = other.specialChars;
        this.mode = other.mode;

        new HashMap<>();

        // Starts from the copied inline rules and appends five SpecialCharSets variants in the
        // order 3, 4, 5, 2, 6.
        ArrayList arrayList_ = new ArrayList(this.inlineRules);
        arrayList_.add(new SpecialCharSets(3));
        arrayList_.add(new SpecialCharSets(4));
        arrayList_.add(new SpecialCharSets(5));
        arrayList_.add(new SpecialCharSets(2));
        arrayList_.add(new SpecialCharSets(6));

        HashMap map = new HashMap<>();

        // The star and underscore emphasis delimiters are registered into map first, then the
        // block rules; the keys of map feed bitset_2 below.
        Object[] delimiters = new Object[]{new EmphasisDelimiter('*'), new EmphasisDelimiter('_')};

        ArrayList arrayList2 = new ArrayList<>(2);
        for (int i = 0; i < 2; i++) {
            Object delimiter = delimiters[i];
            Objects.requireNonNull(delimiter);
            arrayList2.add(delimiter);
        }
        List list = Collections.unmodifiableList(arrayList2);
        FeedGroupCompanion.register(list, map);
        FeedGroupCompanion.register(this.blockRules, map);

        ArrayList arrayList2_ = new ArrayList<>(this.postProcessors);
        arrayList2_.add(new CoreLinkProcessor());

        // bitset ends up holding only the configured special characters plus '!' (33).
        BitSet bitset = new BitSet();

        Iterator iterator_ = this.specialChars.iterator();
        while (iterator_.hasNext()) {
            char ch = ((Character) iterator_.next()).charValue();
            bitset.set(ch);
        }

        bitset.set(33);

        Set setMap = map.keySet();
        // bitset_2 starts as a clone, so the delimiter-map keys and inline-rule characters added
        // below never reach bitset.
        BitSet bitset_2 = (BitSet) bitset.clone();
        Iterator iterator_2 = setMap.iterator();
        while (iterator_2.hasNext()) {
            char ch_2 = ((Character) iterator_2.next()).charValue();
            bitset_2.set(ch_2);
        }

        Iterator iterator_3 = arrayList_.iterator();
        while (iterator_3.hasNext()) {
            SpecialCharSets charSets = (SpecialCharSets) iterator_3.next();
            Set set3 = charSets.getTriggerCharacters();
            Iterator iterator_4 = set3.iterator();
            while (iterator_4.hasNext()) {
                char ch_4 = ((Character) iterator_4.next()).charValue();
                bitset_2.set(ch_4);
            }
        }

        // Adds '[', ']', '!' and newline (91, 93, 33, 10) on top. Setting 33 a second time is
        // harmless because BitSet.set is idempotent.
        bitset_2.set(91);
        bitset_2.set(93);
        bitset_2.set(33);
        bitset_2.set(10);
    }

    public MarkdownParserConfig() {
        this.extensions = new ArrayList();
        this.inlineRules = new ArrayList();
        this.blockRules = new ArrayList();
        this.postProcessors = new ArrayList();
        this.tokens = new ArrayList();
        this.specialChars = new HashSet();

        LinkedHashSet linkedhashset = FeedbackAnalytics.DEFAULT_TYPES;

        this.bindings = linkedhashset;
        // Default mode for a fresh config; the copy constructor carries the value over unchanged.
        this.mode = 1;
    }
}
