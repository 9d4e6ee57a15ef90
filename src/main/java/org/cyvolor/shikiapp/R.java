package org.cyvolor.shikiapp;

public final class R {
    private R() {
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131492864;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int age = 2131558400;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131623964;
        public static int text_add_fav = 2131624048;
        public static int text_add_rate = 2131624049;
        public static int text_all_roles = 2131624050;
        public static int text_anime = 2131624051;
        public static int text_anime_list = 2131624052;
        public static int text_authors = 2131624053;
        public static int text_best_roles = 2131624054;
        public static int text_calendar = 2131624055;
        public static int text_cancel = 2131624056;
        public static int text_catalog = 2131624057;
        public static int text_change = 2131624058;
        public static int text_change_rate = 2131624059;
        public static int text_character = 2131624060;
        public static int text_characters = 2131624061;
        public static int text_comments = 2131624062;
        public static int text_empty = 2131624063;
        public static int text_end_year = 2131624064;
        public static int text_episode_duration = 2131624065;
        public static int text_episodes = 2131624066;
        public static int text_filters = 2131624067;
        public static int text_genres = 2131624068;
        public static int text_in_lists = 2131624069;
        public static int text_information = 2131624070;
        public static int text_kind = 2131624071;
        public static int text_news = 2131624072;
        public static int text_news_one = 2131624073;
        public static int text_profile = 2131624074;
        public static int text_rate = 2131624075;
        public static int text_rate_episodes = 2131624076;
        public static int text_rate_score = 2131624077;
        public static int text_rating = 2131624078;
        public static int text_related = 2131624079;
        public static int text_remove_fav = 2131624080;
        public static int text_rewatches = 2131624081;
        public static int text_save = 2131624082;
        public static int text_score = 2131624083;
        public static int text_screenshots = 2131624084;
        public static int text_search = 2131624085;
        public static int text_season = 2131624086;
        public static int text_settings = 2131624087;
        public static int text_seyu = 2131624088;
        public static int text_show_all_m = 2131624089;
        public static int text_show_all_s = 2131624090;
        public static int text_show_all_w = 2131624091;
        public static int text_sorting = 2131624092;
        public static int text_start_year = 2131624093;
        public static int text_statistics = 2131624094;
        public static int text_status = 2131624095;
        public static int text_studio = 2131624096;
        public static int text_title_english = 2131624097;
        public static int text_title_japanese = 2131624098;
        public static int text_title_synonyms = 2131624099;
        public static int text_titles = 2131624100;
        public static int text_user_rates = 2131624101;
        public static int text_video = 2131624102;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131165277;
        public static int ic_launcher_foreground = 2131165278;
        public static int ic_launcher_monochrome = 2131165279;
        public static int vector_anime = 2131165296;
        public static int vector_character = 2131165297;
        public static int vector_comments = 2131165298;
        public static int vector_filter = 2131165299;
        public static int vector_home = 2131165300;
        public static int vector_manga = 2131165301;
        public static int vector_ranobe = 2131165302;
        public static int vector_similar = 2131165303;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;
    }
}
