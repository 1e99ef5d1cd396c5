// Stand-in for the DatePicker library by AigeStudio (not served by any registry): only the members this app calls.
package cn.aigestudio.datepicker.cons;

/** How many dates the picker lets the user pick. */
public enum DPMode {
    SINGLE
}
