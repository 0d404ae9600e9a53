/*
 * Gives OGObject subclasses a boxed item count, so null can mean an unknown count while 0 means
 * none.
 */
package app.models.list;

import life.ongo.android.app.models.api.common.OGObject;

public abstract class CountedItem extends OGObject {
    private Integer itemCount;

    public final Integer getItemCount() {
        return this.itemCount;
    }

    public final void setItemCount(Integer value) {
        this.itemCount = value;
    }
}
