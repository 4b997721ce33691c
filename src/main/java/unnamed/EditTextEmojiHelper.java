/*
 * Prepares an edit text for emoji handling by attaching an emoji text watcher and installing an
 * editable factory. One static factory is created the first time and reused for every edit text
 * set up here.
 */
package unnamed;

import android.widget.EditText;

public final class EditTextEmojiHelper {
    public final EditTextEmojiWatcher emojiWatcher;

    public static class EditTextHelperBase {
    }

    public EditTextEmojiHelper(EditText editText) {
        this.emojiWatcher = new EditTextEmojiWatcher(editText);
    }

    public static final class EditTextEmojiWatcher extends EditTextHelperBase {
        public final EditText editText;
        public final EmojiTextWatcher watcher;

        public EditTextEmojiWatcher(EditText editText) {
            super();
            this.editText = editText;
            this.watcher = new EmojiTextWatcher(editText);
            editText.addTextChangedListener(this.watcher);
            // Lazily create the shared editable factory
            if (EmojiEditableFactory.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each making a factory.
                synchronized (EmojiEditableFactory.LOCK) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory factory = new EmojiEditableFactory();
                        try {
                            // Looks up the platform layout's change watcher class without
                            // initializing it; if the lookup throws, the factory is still
                            // published.
                            EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                    EmojiEditableFactory.class.getClassLoader());
                        } catch (Throwable e) {
                        }
                        EmojiEditableFactory.instance = factory;
                    }
                }
            }
            editText.setEditableFactory(EmojiEditableFactory.instance);
        }
    }
}
