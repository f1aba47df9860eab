-- Stand-in for procedure USP_YCYY_SB_APP: books the repair visit of an abnormal record (异常预约).
UPDATE abnormal SET khyydate = COALESCE(:khyydate, ''), khyycontent = COALESCE(:khyycontent, ''),
       khyysjd = COALESCE(:khyysjd, '')
WHERE companyid = :companyid AND id = :id AND badstate IN ('0', '1')
