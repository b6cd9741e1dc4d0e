/*
 * Holds one poll option's id, text and integer total as public fields.
 */
package taldevel.in.instabite.Webservice;

public class OptionsItem {

    public int total;

    public String optionID;

    public String options;
}
