/*
 * Lists four kinds of community content; each constant overrides toString to give a capitalized
 * label such as "Post", while name still returns "POST".
 */
package life.ongo.android.app.models.local.community

enum class CommunityEntityType {
    POST {
        override fun toString(): String {
            return "Post"
        }
    },
    QUESTION {
        override fun toString(): String {
            return "Question"
        }
    },
    COMMENT {
        override fun toString(): String {
            return "Comment"
        }
    },
    ANSWER {
        override fun toString(): String {
            return "Answer"
        }
    }
}
