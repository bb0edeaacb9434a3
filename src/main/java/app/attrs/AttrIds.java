/*
 * Holds a fixed table of nineteen int ids, each one greater than the one before. The class is
 * abstract and has no instance members, so the table is reached only through the static field.
 */
package app.attrs;

public abstract class AttrIds {

    public static final int[] ids = {
            2130903825,
            2130903826,
            2130903827,
            2130903828,
            2130903829,
            2130903830,
            2130903831,
            2130903832,
            2130903833,
            2130903834,
            2130903835,
            2130903836,
            2130903837,
            2130903838,
            2130903839,
            2130903840,
            2130903841,
            2130903842,
            2130903843
    };

}
