/*
 * Holds a result status and an array of PostsItem as public fields.
 */
package taldevel.in.instabite.Webservice;

public class Webservice {

    public String result;
    public PostsItem[] posts;

}
