// Stand-in for the reader service's callback (the reader is a device and is not here): what the
// simulated reader in UhfService reports.
package com.brivavio.uhf;

import java.util.List;

public interface UhfCallback {
    /** The tags that one inventory round read. */
    void onInventoryRound(List<EPC> tags);

    /** The reader's trigger key went down (true) or up (false). */
    void onTriggerKey(boolean pressed);
}
