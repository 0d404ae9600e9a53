/*
 * Binds a report bottom-sheet layout to a CommunityReportBottomDialog item. Each of the item's
 * four ObservableField<Boolean> selection flags sets the text color and background of one option
 * view, and subtitleText is enabled when at least one flag is true. Setting the item, or a change
 * in one of the four fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits are set. Bit
 * 0x20 means a full rebind and 0x10 a new item; 0x1, 0x2, 0x4 and 0x8 stand for isSelected1,
 * isSelected3, isSelected4 and isSelected2, the order of local field ids 0 to 3.
 */
package app.ongo.client.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.community.listeners.CommunityReportBottomDialog;
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class DialogBottomReportBinding extends CommunityPostBinding {

    /**
     * Lets mapBindings find three views by id and put them in slots 6, 7 and 8 of the array it
     * fills; slots 0 to 5 have no entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogBottomReportImageBack, 6);
        sViewsWithIds.put(R.id.dialogBottomReportTextTitle, 7);
        sViewsWithIds.put(R.id.dialogBottomReportTextMessage, 8);
    }
    /**
     * Root layout of the sheet, taken from slot 0.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 is the root, and slots 6 to 8 are filled through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogBottomReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four local field ids, 0 to 3, that executeBindings registers and
        // onFieldChange dispatches.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the view tags once each view is held in a field.
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starts with only the full-rebind bit. 0x20 lies inside every per-view mask
                // (0x31, 0x32, 0x34, 0x38), so the first executeBindings paints all four options
                // and the subtitle.
                mDirtyFlags = 0x20L;
        }
        // Asks for a pass of executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any finer bits with 0x20, since the full-rebind bit already makes every
                // view recompute.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 75 is accepted, the same id setItem reports through notifyPropertyChanged. Any
        // other id returns false and changes nothing. A value that is not a
        // CommunityReportBottomDialog makes the cast throw ClassCastException.
        if (75 == variableId) {
            setItem((CommunityReportBottomDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use. It reports true
        // from any setter or field change until executeBindings has taken the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(CommunityReportBottomDialog Item) {
        // mItem is assigned outside the lock, and only the dirty bit is set inside it.
        this.mItem = Item;
        synchronized(this) {
            // 0x10 lies within all four per-view masks, so any new item, null included, repaints
            // every option. With null, every field is null, safeUnbox gives false, and all four
            // options show the disabled look with subtitleText disabled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration: 0 is isSelected1, 1
        // isSelected3, 2 isSelected4 and 3 isSelected2. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSelected1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemIsSelected3((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemIsSelected4((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsSelected2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelected1(androidx.databinding.ObservableField<java.lang.Boolean> ItemIsSelected1, int fieldId) {
        // Only a change to the whole field (fieldId 0) marks the binding dirty. The true result
        // tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected3(androidx.databinding.ObservableField<java.lang.Boolean> ItemIsSelected3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is the one the price mask 0x32 tests.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected4(androidx.databinding.ObservableField<java.lang.Boolean> ItemIsSelected4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is the one the status mask 0x34 tests.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected2(androidx.databinding.ObservableField<java.lang.Boolean> ItemIsSelected2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is the one the title mask 0x38 tests.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears all pending bits in one locked step. A change that arrives while the
        // views are being updated sets fresh bits, and the next pass picks them up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once, so the whole pass works from one item even if setItem runs
        // meanwhile.
        CommunityReportBottomDialog item = mItem;
        // Any of the six low bits (0x3f) means the item, one of its flags or a full rebind is
        // pending.
        long itemFlags = dirtyFlags & 0x3fL;
        int dateTextColor;
        Boolean isSelected3Value;
        Drawable priceTextBackground;
        int priceTextColor;
        int statusTextColor;
        Boolean isSelected2Value;
        boolean selected2;
        boolean selected4;
        int titleTextColor;
        boolean selected3;
        Drawable statusTextBackground;
        Drawable titleTextBackground;
        Boolean isSelected4Value;
        boolean selected1;
        ObservableField<Boolean> isSelected2Field;
        Drawable dateTextBackground;
        ObservableField<Boolean> isSelected3Field;
        ObservableField<Boolean> isSelected4Field;
        if (itemFlags != 0L) {
            ObservableField<Boolean> isSelected1Field;
            if (item != null) {
                isSelected1Field = item.isSelected1;
            } else {
                isSelected1Field = null;
            }
            // Registering slot 0 with the current field, or with null, replaces the previous
            // listener. A replaced item's old field stops triggering rebinds.
            updateRegistration(0, isSelected1Field);
            // safeUnbox turns a missing field or a null value into false.
            selected1 = ViewDataBinding.safeUnbox(isSelected1Field != null ? isSelected1Field.get() : null);
            if (itemFlags != 0L) {
                if (selected1) {
                    // 0x1000 records that selected1 is false. It later forces isSelected2 to be
                    // read for the enabled check.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // 0x31 = 0x20 | 0x10 | 0x1. The date view is recomputed only on a full rebind, a new
            // item or a change of isSelected1.
            if ((dirtyFlags & 0x31L) != 0L) {
                if (selected1) {
                    dirtyFlags |= 0x20000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x100000L;
                }
            }
            // Held as an id so the status background can choose between it and the disabled
            // drawable before a single lookup.
            int enabledBackground = R.drawable.btn_report_item_enable_bg;
            if ((dirtyFlags & 0x31L) != 0L) {
                Context context = this.dateText.getContext();
                if (selected1) {
                    dateTextBackground = AppCompatResources.getDrawable(context, R.drawable.btn_report_item_enable_bg);
                } else {
                    dateTextBackground = AppCompatResources.getDrawable(context, R.drawable.btn_report_item_disable_bg);
                }
                // Selected means white text on the enabled drawable; unselected means black text
                // on the disabled drawable. All four options use the same pairing.
                dateTextColor = selected1 ? ViewDataBinding.getColorFromResource(this.dateText, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.dateText, R.color.black);
            } else {
                dateTextBackground = null;
                dateTextColor = 0;
            }
            // The price view follows isSelected3 through 0x32. Example: if only isSelected3
            // changes, dirtyFlags is 0x2. That passes 0x32 but fails 0x31, 0x34 and 0x38, so only
            // priceText is repainted, plus the subtitle check, which tests all of 0x3f.
            long isSelected3Flags = dirtyFlags & 0x32L;
            if (isSelected3Flags != 0L) {
                if (item != null) {
                    isSelected3Field = item.isSelected3;
                } else {
                    isSelected3Field = null;
                }
                updateRegistration(1, isSelected3Field);
                if (isSelected3Field != null) {
                    isSelected3Value = isSelected3Field.get();
                } else {
                    isSelected3Value = null;
                }
                selected3 = ViewDataBinding.safeUnbox(isSelected3Value);
                if (isSelected3Flags != 0L) {
                    if (selected3) {
                        dirtyFlags |= 0x80L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40L | 0x1000000L;
                    }
                }
                Context context = this.priceText.getContext();
                priceTextBackground = selected3 ? AppCompatResources.getDrawable(context, R.drawable.btn_report_item_enable_bg)
                        : AppCompatResources.getDrawable(context, R.drawable.btn_report_item_disable_bg);
                priceTextColor = selected3 ? ViewDataBinding.getColorFromResource(this.priceText, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.priceText, R.color.black);
            } else {
                isSelected3Field = null;
                priceTextBackground = null;
                priceTextColor = 0;
                isSelected3Value = null;
                selected3 = false;
            }
            // The status view follows isSelected4 through 0x34.
            long isSelected4Flags = dirtyFlags & 0x34L;
            if (isSelected4Flags != 0L) {
                if (item != null) {
                    isSelected4Field = item.isSelected4;
                } else {
                    isSelected4Field = null;
                }
                updateRegistration(2, isSelected4Field);
                if (isSelected4Field != null) {
                    isSelected4Value = isSelected4Field.get();
                } else {
                    isSelected4Value = null;
                }
                selected4 = ViewDataBinding.safeUnbox(isSelected4Value);
                if (isSelected4Flags != 0L) {
                    if (selected4) {
                        dirtyFlags |= 0x200L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x400000L;
                    }
                }
                // The drawable id is chosen first: true picks enabledBackground, false the
                // disabled drawable.
                statusTextBackground = AppCompatResources.getDrawable(this.statusText.getContext(),
                        !selected4 ? R.drawable.btn_report_item_disable_bg : enabledBackground);
                statusTextColor = selected4 ? ViewDataBinding.getColorFromResource(this.statusText, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.statusText, R.color.black);
            } else {
                isSelected4Field = null;
                isSelected4Value = null;
                statusTextBackground = null;
                statusTextColor = 0;
                selected4 = false;
            }
            // The title view follows isSelected2 through 0x38.
            long isSelected2Flags = dirtyFlags & 0x38L;
            if (isSelected2Flags != 0L) {
                if (item != null) {
                    isSelected2Field = item.isSelected2;
                } else {
                    isSelected2Field = null;
                }
                updateRegistration(3, isSelected2Field);
                if (isSelected2Field != null) {
                    isSelected2Value = isSelected2Field.get();
                } else {
                    isSelected2Value = null;
                }
                selected2 = ViewDataBinding.safeUnbox(isSelected2Value);
                if (isSelected2Flags != 0L) {
                    if (selected2) {
                        dirtyFlags |= 0x800L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x4000000L;
                    }
                }
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, selected2 ? R.color.white : R.color.black);
                if (selected2) {
                    titleTextBackground = AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.btn_report_item_enable_bg);
                } else {
                    titleTextBackground = AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.btn_report_item_disable_bg);
                }
            } else {
                titleTextColor = 0;
                selected2 = false;
                isSelected2Value = null;
                isSelected2Field = null;
                titleTextBackground = null;
            }
        } else {
            // No item-related bit is set, so every value stays at its default and none of the view
            // setters below run.
            titleTextColor = 0;
            selected1 = false;
            statusTextBackground = null;
            priceTextBackground = null;
            isSelected4Value = null;
            titleTextBackground = null;
            dateTextBackground = null;
            statusTextColor = 0;
            priceTextColor = 0;
            dateTextColor = 0;
            selected2 = false;
            isSelected2Field = null;
            isSelected2Value = null;
            isSelected3Value = null;
            isSelected3Field = null;
            isSelected4Field = null;
            selected3 = false;
            selected4 = false;
        }
        // the enabled state is selected1 || selected2 || selected3 || selected4, read lazily
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Reached only when selected1 is false. If the field is null, the value read earlier,
            // which is also null, is the fallback, and safeUnbox turns it into false.
            if (item != null) {
                isSelected2Field = item.isSelected2;
            }
            updateRegistration(3, isSelected2Field);
            selected2 = ViewDataBinding.safeUnbox(isSelected2Field != null ? isSelected2Field.get() : isSelected2Value);
            if ((dirtyFlags & 0x38L) != 0L) {
                if (selected2) {
                    dirtyFlags |= 0x800L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x400L | 0x4000000L;
                }
            }
        }
        // If selected1 is true, selected2 is overwritten with true and the isSelected2 field is
        // not read again here. titleText's color and background were already computed from the
        // real value, so this overwrite only feeds the enabled check.
        long firstTwoFlags = dirtyFlags & 0x3fL;
        if (firstTwoFlags != 0L) {
            if (selected1) {
                selected2 = true;
            }
            if (firstTwoFlags != 0L) {
                if (selected2) {
                    // 0x80000 means the chain is already true. 0x40000 means isSelected3 must be
                    // read next.
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            selected2 = false;
        }
        // Reads isSelected3 only while none of the first two flags is true.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (item != null) {
                isSelected3Field = item.isSelected3;
            }
            updateRegistration(1, isSelected3Field);
            selected3 = ViewDataBinding.safeUnbox(isSelected3Field != null ? isSelected3Field.get() : isSelected3Value);
            if ((dirtyFlags & 0x32L) != 0L) {
                if (selected3) {
                    dirtyFlags |= 0x80L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x40L | 0x1000000L;
                }
            }
        }
        // Folds selected2 into selected3 the same way, so selected3 becomes true if any of the
        // first three flags is.
        long firstThreeFlags = dirtyFlags & 0x3fL;
        if (firstThreeFlags != 0L) {
            if (selected2) {
                selected3 = true;
            }
            if (firstThreeFlags != 0L) {
                if (selected3) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            selected3 = false;
        }
        // Reads isSelected4 only while the first three flags are all false.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (item != null) {
                isSelected4Field = item.isSelected4;
            }
            updateRegistration(2, isSelected4Field);
            selected4 = ViewDataBinding.safeUnbox(isSelected4Field != null ? isSelected4Field.get() : isSelected4Value);
            if ((dirtyFlags & 0x34L) != 0L) {
                if (selected4) {
                    dirtyFlags |= 0x200L | 0x800000L;
                } else {
                    dirtyFlags |= 0x100L | 0x400000L;
                }
            }
        }
        long allFlags = dirtyFlags & 0x3fL;
        // Example with flags false, false, false, true: 0x1000 reads selected2 as false, 0x40000
        // reads selected3 as false, and 0x4000 reads selected4 as true. anySelected is then true
        // and subtitleText is enabled.
        boolean anySelected = allFlags != 0L ? selected3 ? true : selected4 : false;
        if (allFlags != 0L) {
            this.subtitleText.setEnabled(anySelected);
        }
        // Each option is written only when its own mask matches, so unchanged options keep their
        // current color and drawable.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.titleText.setTextColor(titleTextColor);
            this.titleText.setBackground(titleTextBackground);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.dateText.setTextColor(dateTextColor);
            this.dateText.setBackground(dateTextBackground);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.statusText.setTextColor(statusTextColor);
            this.statusText.setBackground(statusTextBackground);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.priceText.setTextColor(priceTextColor);
            this.priceText.setBackground(priceTextBackground);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
