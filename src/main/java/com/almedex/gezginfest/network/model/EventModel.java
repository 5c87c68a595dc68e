/*
 * Gson-mapped event record with dates, translated text, media links, attachments, artist, venue,
 * genre and type, and ticket prices. getImageUrl picks one attachment and builds its image path
 * from the attachment's own fields.
 */
package com.almedex.gezginfest.network.model;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventModel implements Serializable {
    @SerializedName("id")
    public int id;
    public boolean isSection = false;
    public String sectionTitle;
    @SerializedName("event_date")
    public String eventDate;
    @SerializedName("event_hour")
    public String eventHour;
    @SerializedName("is_allday")
    public boolean isAllDay;
    @SerializedName("translation")
    public Translation translation;
    @SerializedName("name")
    public String name;
    @SerializedName("slug")
    public String slug;
    @SerializedName("featured_status")
    public int featuredStatus;
    @SerializedName("status")
    public int status;
    @SerializedName("list_featured_status")
    public int listFeaturedStatus;
    @SerializedName("homepage_featured_status")
    public int homepageFeaturedStatus;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("spotify_url")
    public String spotifyUrl;
    @SerializedName("youtube_video")
    public String youtubeVideo;
    @SerializedName("facebook_address")
    public String facebookAddress;
    @SerializedName("code")
    public String code;
    @SerializedName("short_description")
    public String shortDescription;
    @SerializedName("door_open")
    public String doorOpen;
    @SerializedName("close_hour")
    public String closeHour;
    /**
     * Raw attachment list scanned by getImageUrl; each entry carries its own location object,
     * which is used for matching.
     */
    @SerializedName("attachments")
    public List<EventAttachmentModel> clientEventAttachments;
    @SerializedName("artist")
    public ArtistModel artist;
    @SerializedName("venue")
    public Venue venue;
    @SerializedName("is_favorited")
    public boolean isFavorited;
    @SerializedName("prices")
    public List<TicketPricesModel> prices;

    /**
     * Returns the path of the first attachment, in list order, whose location name equals
     * locationName, built as path/length/fileName; for example path "img", length "300" and file
     * "a.jpg" give "img/300/a.jpg". If nothing matches, findFirst yields an empty Optional and
     * get() throws, so callers must handle the declared Exception.
     */
    public String getImageUrl(String locationName) throws Exception {
        return Stream.of(clientEventAttachments)
                .filter(eventAttachmentModel -> eventAttachmentModel.attachmentLocation.name.equals(locationName))
                .flatMap(eventAttachmentModel -> Stream.of(eventAttachmentModel.attachmentPath + "/" + eventAttachmentModel.attachmentLocation.length + "/" + eventAttachmentModel.attachmentFileName))
                .findFirst().get();
    }

    @SerializedName("music_type")
    public EventTypeModel musicType;

    @SerializedName("event_type")
    public EventTypeModel eventType;

    public class EventAttachmentModel implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public TypeModel attachmentType;
        @SerializedName("attachment_location_id")
        public int attachmentLocationId;
        /**
         * getImageUrl compares the location's name with String.equals, which is exact and
         * case-sensitive, and uses its length as a path segment.
         */
        @SerializedName("location")
        public TypeModel attachmentLocation;
        @SerializedName("attachment_path")
        public String attachmentPath;
        @SerializedName("attachment_file_name")
        public String attachmentFileName;
        @SerializedName("attachment_content_type")
        public String attachmentContentType;

        /**
         * One shape serves both the attachment type and the location objects; length is kept as a
         * string.
         */
        public class TypeModel implements Serializable {
            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("length")
            public String length;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("updated_at")
            public String updatedAt;

        }
    }

    public class EventTypeModel implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("code")
        public String code;
        @SerializedName("translation")
        public Translation translation;
    }

    public class ArtistModel implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
    }

    /**
     * A name and description pair, reused by the event itself, by EventTypeModel and by Venue.
     */
    public static class Translation implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
    }

    public class Venue implements Serializable {
        @SerializedName("translation")
        public Translation translation;
    }

    public boolean clockEnabled = false;
}
