/*
 * A plain holder for a face-identify answer: the top object holds the faces and a session id, each
 * Face holds its candidates and a Position, and each Position holds a center Point plus a width
 * and a height.
 */
package cn.ixbetec.support.api.models;

import java.util.List;

/**
 * Face++ recognition/identify answer (read with Gson): each face found, where it is (in percent of
 * the picture) and the people of the group it may be, best candidate first.
 */
public class FaceIdentifyResponse {
    /**
     * There are no setters, and nothing here assigns these fields, so only a reader that sets
     * fields directly can fill them; each field name has to match its JSON key exactly,
     * underscores included.
     */
    private List<Face> face;
    private String session_id;

    public List<Face> getFace() {
        return face;
    }

    public String getSession_id() {
        return session_id;
    }

    public static class Face {
        private String face_id;
        private List<Person> candidate;
        private Position position;

        public String getFace_id() {
            return face_id;
        }

        public List<Person> getCandidate() {
            return candidate;
        }

        public Position getPosition() {
            return position;
        }
    }

    public static class Person {
        /**
         * This is the candidate's score, and it stays 0 when the reader never sets it.
         */
        private float confidence;
        private String person_id;
        private String person_name;
        private String tag;

        public float getConfidence() {
            return confidence;
        }

        public String getPerson_id() {
            return person_id;
        }

        public String getPerson_name() {
            return person_name;
        }

        public String getTag() {
            return tag;
        }
    }

    public static class Position {
        private Point center;
        private float width;
        private float height;

        public Point getCenter() {
            return center;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    public static class Point {
        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }
}
