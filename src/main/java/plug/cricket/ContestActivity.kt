/*
 * Holds the intent-extra key under which the match object is passed.
 */
package plug.cricket

class ContestActivity {
    companion object {
        val SERIALIZABLE_KEY_MATCH_OBJECT = "match_object"
    }
}
