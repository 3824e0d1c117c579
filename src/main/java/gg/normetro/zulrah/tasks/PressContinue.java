package gg.normetro.zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.unethicalite.api.widgets.Dialog;

@TaskDescriptor(
        name = "Pressing continue",
        priority = Integer.MAX_VALUE - 2,
        blocking = true
)
public class PressContinue extends Task {

    // Encoded string table, decoded once when the class loads
    private static String[] strings;

    static {
        initStrings();
    }

    private final ZulrahTracker zulrahTracker;

    @Inject
    public PressContinue(ZulrahTracker zulrahTracker) {
        this.zulrahTracker = zulrahTracker;
    }

    @Override
    public boolean run() {
        if (Dialog.canContinue()) {
            if (Dialog.getText().contains(strings[0])) zulrahTracker.forceSetPhase();
            Dialog.continueSpace();
            return true;
        }
        return false;
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = decrypt("", "");
    }

    private static String decrypt(String strToDecrypt, String secret) {
        StringBuilder output = new StringBuilder();

        String base64 = new String(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        char[] secretArr = secret.toCharArray();

        int arrayLoc = 0;

        for (char character : base64.toCharArray()) {
            output.append((char) (character ^ secretArr[arrayLoc % secretArr.length]));
            arrayLoc++;
        }
        return String.valueOf(output);
    }
}
