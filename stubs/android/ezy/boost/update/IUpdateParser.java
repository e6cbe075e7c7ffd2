package ezy.boost.update;

/**
 * Stand-in for the ezy.boost.update library's parser hook: turns the body fetched from the
 * check URL into an UpdateInfo (null means no update).
 */
public interface IUpdateParser {

    UpdateInfo parse(String source) throws Exception;
}
