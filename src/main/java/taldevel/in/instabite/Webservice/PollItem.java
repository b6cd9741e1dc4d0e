/*
 * Holds one poll's id, question, answer and its OptionsItem array.
 */
package taldevel.in.instabite.Webservice;

public class PollItem {

    public String pollID;

    public String question;

    public String answer;

    public OptionsItem[] options;
}
