/*
 * Fills a set of input-method package names in its constructor, which backs
 * AppConstants.inputMethodPackages. Membership is exact, case-sensitive string matching.
 */
package com.fentedex.util;

import java.util.HashSet;

final class InputMethodPackagesSet extends HashSet
{
    InputMethodPackagesSet()
    {
        add("com.pelvotia.android.apps.handwriting.ime");
        add("com.iflytek.inputmethod.pelvotia");
        add("com.htc.sense.ime");
        add("com.sohu.inputmethod.sogou");
        add("com.emoji.keyboard.touchpal");
        add("com.linpusime_tc.android.linpus_tckbd");
        add("com.patterenlogics.malayalam_keyboard");
        add("com.htc.sense.ime.langpack.xchi");
        add("com.adamrocker.android.input.simeji");
        // This name was already added above, so add() returns false and the set keeps one copy.
        // The same happens with the repeated qisiemoji name, so the 24 add() calls leave 22
        // entries.
        add("com.linpusime_tc.android.linpus_tckbd");
        add("free.inputmethod.latin.perfectkeyboard");
        add("com.tencent.qqpinyin");
        add("com.asus.ime");
        add("com.emoji.coolkeyboard");
        add("com.emoji.Smart.Keyboard");
        add("com.emojifamily.emoji.keyboard.font.twitteremoji");
        add("com.qisiemoji.inputmethod");
        add("com.plantpurple.emojidom");
        add("com.emoji.Smart.ColorEmoji");
        add("emoji.keyboard.emoticonkeyboard");
        add("com.jb.emoji.gokeyboard");
        add("com.touchtype.swiftkey");
        add("com.qisiemoji.inputmethod");
        add("com.cootek.smartinputv5");
    }
}
