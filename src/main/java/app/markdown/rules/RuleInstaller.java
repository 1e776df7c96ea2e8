package app.markdown.rules;

import A6.A_2;

import L1.g_2;

import java.util.EnumSet;
import java.util.HashSet;

/**
 * Installs one parser rule set chosen by kind; kind is fixed at construction.
 */
public final class RuleInstaller implements Ag.b_2 {
    public final int kind;

    public RuleInstaller(int kind) {
        this.kind = kind;
    }

    // Each kind registers a different set of parser rules on the builder.
    @Override
    public final void a(Ag.a_2 builder) {
        // Only 0, 1 and 2 have their own branch; every other kind, including negatives, installs
        // the link post-processor.
        switch (this.kind) {
            case 0:
                {
                    SpecialCharSets charSets = new SpecialCharSets(0);
                    builder.b.add(charSets);
                    BlockRule blockRule = new BlockRule();
                    builder.a.add(blockRule);
                    return;
                }
            case 1:
                {
                    Lb.a_2 blockRule = new Lb.a_2();
                    builder.a.add(blockRule);
                    SpecialCharSets charSets = new SpecialCharSets(1);
                    builder.b.add(charSets);
                    return;
                }
            case 2:
                {
                    Mb.a_2 blockRule = new Mb.a_2(0);
                    builder.a.add(blockRule);
                    return;
                }
            default:
                {
                    rg.a_2 postProcessor = new rg.a_2();
                    EnumSet.allOf(Ng.c_2.class);
                    Ng.c_2 url = Ng.c_2.URL;
                    Ng.c_2 email = Ng.c_2.EMAIL;
                    // WWW is not in this set, so wwwScanner stays null and only the URL and email
                    // scanners get built.
                    EnumSet linkTypes = EnumSet.of(url, email);
                    if (linkTypes == null) {
                        throw new NullPointerException("linkTypes must not be null");
                    }
                    HashSet typeSet = new HashSet<>(linkTypes);
                    g_2 urlScanner = typeSet.contains(url) ? new g_2(15) : null;
                    g_2 wwwScanner = typeSet.contains(Ng.c_2.WWW) ? new g_2(16) : null;
                    g_2 emailScanner = typeSet.contains(email) ? new g_2(14) : null;
                    // A link type missing from the set leaves its scanner slot null.
                    postProcessor.a = new A_2(urlScanner, wwwScanner, emailScanner, 21);
                    builder.f.add(postProcessor);
                    return;
                }
        }
    }
}
